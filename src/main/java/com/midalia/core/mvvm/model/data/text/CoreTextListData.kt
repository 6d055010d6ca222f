/*
 * Wraps a non-null list of CoreTextData entries, and empty() gives one with none.
 */
package com.midalia.core.mvvm.model.data.text

import app.annotations.FieldAlias

class CoreTextListData(
    @FieldAlias("data")
    val data: List<CoreTextData>){
    companion object{

        fun empty() =  CoreTextListData(emptyList())
    }

}
