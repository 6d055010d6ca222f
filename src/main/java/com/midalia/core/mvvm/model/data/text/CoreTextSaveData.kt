/*
 * Pairs text ids with a saved flag, as a list of Save entries.
 */
package com.midalia.core.mvvm.model.data.text

import app.annotations.FieldAlias

data class CoreTextSaveData(
    @FieldAlias("data")
    val data: List<com.midalia.core.mvvm.model.data.text.CoreTextSaveData.Save>
) {
    companion object {

        /**
         * Wraps a new, empty ArrayList.
         */
        fun empty() = CoreTextSaveData(arrayListOf())

    }

    /**
     * Here id and saved are both non-null.
     */
    data class Save(
        @FieldAlias("id")
        val id: Int,
        @FieldAlias("saved")
        val saved: Boolean
    )
}
