/*
 * Describes one page jump that the caller prepares itself: screenName identifies the source,
 * requestLogin asks for an intermediate login check, and queryMap carries query-string values. The
 * other properties are optional destination payloads, each null by default, so a caller fills in
 * only the ones it needs. The nested data classes give each destination its own typed fields.
 */
package com.midalia.core.mvvm.model.data.mediator

import app.annotations.FieldAlias
import java.util.HashMap

/**
 * 頁面轉跳中繼資料，由訪問端直接重工作成轉跳中繼資料
 * */
class CoreTransferMediatorData(

    /**
     * 跳轉前源的 screenName，可用來辨識身分
     * */
    val screenName: String?,

    /**
     * 是否需要中繼頁來進行登入驗證
     * */
    val requestLogin: Boolean = false,

    /**
     * 使用者所附帶的資訊(Query String)
     * */
    val queryMap: HashMap<String, String>? = null,

    /**
     * 直接取得文章轉跳資料指向
     * */
    val text: Text? = null,

    /**
     * 直接取得 Blog
     * */
    val blog: Blog? = null,

    /**
     * 直接取得首頁的 Hero
     * */
    val hero: Hero? = null,

    /**
     * 直接取得口說挑戰
     * */
    val pronunciationChallenge: PronunciationChallenge? = null,

    /**
     * 直接取得影片轉跳資料指向
     * */
    val video: Video? = null,

    /**
     * 直接取得內建頁面的
     * */
    val appPage: AppPage? = null,

    /**
     * 直接轉跳，內建 , 3rd party 瀏覽頁
     * */
    val link : Link? = null,

    /**
     * 直接得到首頁訊息訪問並轉跳
     * */
    val announcement: Announcement? = null

) {

    data class Text(val value: String)

    data class Blog(val url: String)

    data class Hero(val url: String)

    /**
     * openInApp defaults to true, so leaving it out yields true; since it is nullable, an explicit
     * null is a separate third value.
     */
    data class Link(val url: String, val openInApp : Boolean? = true)

    /**
     * Both ids default to null, so Video() with no arguments is valid and carries no ids.
     */
    data class Video(val videoId: Int? = null, val captionId: Int? = null)

    /**
     * Both parts are optional, and date is kept as a raw String rather than a parsed date.
     */
    data class PronunciationChallenge(val date: String? = null, val id: Int? = null)

    data class AppPage(val value: String)

    data class Announcement(
        /**
         * 標題
         */
        @field:FieldAlias("title")
        val title: String? = null,
        /**
         * 內容
         */
        @field:FieldAlias("content")
        val content: String? = null,
        /**
         * 頁面 id
         */
        @field:FieldAlias("appPage")
        val appPage: String? = null,
        /**
         * 頁面文字
         */
        @field:FieldAlias("actionText")
        val actionText: String? = null,
        /**
         * for dialog mode open
         */
        @field:FieldAlias("dialogMode")
        val dialogMode: Boolean? = null,
        /**
         * for dialog mode image
         */
        @field:FieldAlias("image")
        val image: String? = null,
        /**
         * for web link mode open
         */
        @field:FieldAlias("link")
        val link: String? = null,
        /**
         * 是否可以透過點擊布幕關閉
         */
        @field:FieldAlias("isCancelable")
        val isCancelable: Boolean? = null,
        /**
         * 是否在 App 內開啟連結
         */
        @field:FieldAlias("openInApp")
        val openInApp: Boolean? = null
    )

}
