/*
 * Each kind of link is its own subclass, so a `when` over DeepLinkData can cover every case
 * without an else branch. The companion's callOn functions build the matching subclass from their
 * arguments, passed on unchanged. Each is typed as the base class, so a parser can return any of
 * them from one branch. Nothing has no fields and is a single shared object.
 */
package com.midalia.core.mvvm.model.data.link

/**
 * What an opened link points at, as the dynamic-link parser reads it: each kind keeps the link's
 * path segments and query parameters and the values its screen needs.
 */
sealed class DeepLinkData {

    /**
     * text is the value the link carries for the text screen; there is no full link string here,
     * unlike Blog, Hero and Other.
     */
    class Text(val pathSegments: List<String>, val queryMap: HashMap<String, String>, val text: String) : DeepLinkData()

    /**
     * url is the page to show, kept beside the whole link; openInApp is passed on as given.
     */
    class Blog(val link: String, val pathSegments: List<String>, val queryMap: HashMap<String, String>,
               val url: String, val openInApp: Boolean) : DeepLinkData()

    /**
     * Hero has the same fields as Blog, so only the subclass tells the two apart.
     */
    class Hero(val link: String, val pathSegments: List<String>, val queryMap: HashMap<String, String>,
               val url: String, val openInApp: Boolean) : DeepLinkData()

    /** date is the challenge key taken from the link. */
    class PronunciationChallenge(val pathSegments: List<String>, val queryMap: HashMap<String, String>,
                                 val date: String) : DeepLinkData()

    /**
     * videoId is required; captionId stays null when the link names no caption.
     */
    class Video(val pathSegments: List<String>, val queryMap: HashMap<String, String>,
                val videoId: Int, val captionId: Int?) : DeepLinkData()

    class AppPage(val pathSegments: List<String>, val queryMap: HashMap<String, String>,
                  val appPage: String) : DeepLinkData()

    class Other(val link: String, val pathSegments: List<String>, val queryMap: HashMap<String, String>) : DeepLinkData()

    /**
     * A link with no target maps to this object. It keeps no segments or query, and every use is
     * the same instance.
     */
    object Nothing : DeepLinkData()

    companion object {
        /**
         * Returns the shared Nothing object, not a new one.
         */
        fun callOnNothing(): DeepLinkData = Nothing

        fun callOnText(pathSegments: List<String>, queryMap: HashMap<String, String>, text: String): DeepLinkData =
            Text(pathSegments, queryMap, text)

        fun callOnBlog(link: String, pathSegments: List<String>, queryMap: HashMap<String, String>,
                       url: String, openInApp: Boolean): DeepLinkData = Blog(link, pathSegments, queryMap, url, openInApp)

        fun callOnHero(link: String, pathSegments: List<String>, queryMap: HashMap<String, String>,
                       url: String, openInApp: Boolean): DeepLinkData = Hero(link, pathSegments, queryMap, url, openInApp)

        fun callOnPronunciationChallenge(pathSegments: List<String>, queryMap: HashMap<String, String>,
                                         date: String): DeepLinkData = PronunciationChallenge(pathSegments, queryMap, date)

        fun callOnVideo(pathSegments: List<String>, queryMap: HashMap<String, String>,
                        videoId: Int, captionId: Int?): DeepLinkData = Video(pathSegments, queryMap, videoId, captionId)

        fun callOnAppPage(pathSegments: List<String>, queryMap: HashMap<String, String>,
                          appPage: String): DeepLinkData = AppPage(pathSegments, queryMap, appPage)

        fun callOnOther(link: String, pathSegments: List<String>, queryMap: HashMap<String, String>): DeepLinkData =
            Other(link, pathSegments, queryMap)
    }
}
