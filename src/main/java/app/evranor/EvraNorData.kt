/*
 * Holds a list of items. Each item has an id, type, title and image URL and an optional app or
 * link target, and each property's FieldAlias names its key.
 */
package app.evranor

import app.annotations.FieldAlias

data class EvraNorData(@FieldAlias("data") val data: List<EvraNorItem> = emptyList<EvraNorItem>()) {

    /**
     * type, title and imageUrl have no defaults and must be supplied; id falls back to 0, and app
     * and link fall back to null.
     */
    data class EvraNorItem(@FieldAlias("id") var id: Int = 0,
                    @FieldAlias("type") var type: String,
                    @FieldAlias("title") var title: String,
                    @FieldAlias("imageUrl") var imageUrl: String,
                    @FieldAlias("app") var app: App? = null,
                    @FieldAlias("link") var link: Link? = null) {

        data class App(@FieldAlias("link") val link: String? = null,
                       @FieldAlias("android") val android: String? = null,
                       @FieldAlias("ios") val ios: String? = null)

        data class Link(@FieldAlias("url") val url: String? = null,
                        @FieldAlias("openInApp") val openInApp: Boolean = false)
    }
}
