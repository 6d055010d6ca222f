package app.api

import app.core.CoreKitAccessor

/** Creates word books with the given titles. */
class DownloadPresenter : CoreKitAccessor() {
    fun downloadTitle(titleFilter: List<String>) = send(TextLoadFunction(this, titleFilter, 0))
}
