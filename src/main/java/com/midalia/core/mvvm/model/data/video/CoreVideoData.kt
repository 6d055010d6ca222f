package com.midalia.core.mvvm.model.data.video

/**
 * A video is pro when either proCategory or proCategories is non-empty.
 */
val CoreVideoData.Data.isPro: Boolean
    get() {
        return when {
            !this.proCategory.isNullOrEmpty() -> true
            !this.proCategories.isNullOrEmpty() -> true
            else -> false
        }
    }
