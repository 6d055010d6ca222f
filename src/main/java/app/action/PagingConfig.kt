package app.action

import app.data.AppContainer

class PagingConfig : AppContainer() {
    /**
     * Fixed at 50 items per page and never changed at runtime.
     */
    val pageSize: Int = 50
}
