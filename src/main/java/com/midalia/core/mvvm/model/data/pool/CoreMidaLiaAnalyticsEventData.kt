/*
 * Everything given to the constructor is fixed once the event is built. The object slots and
 * slackTo have setters but no getters, so Kotlin code cannot read them back. Gson still writes
 * them, because it reads private fields through reflection. An event therefore gets its details
 * set first and is serialized after that.
 */
package com.midalia.core.mvvm.model.data.pool

/**
 * One analytics event as it is stored and uploaded; Gson writes each field under its own name.
 * Events that carry details fill the object slots through the setters.
 */
class CoreMidaLiaAnalyticsEventData(
    val insertId: String,
    val eventType: String,
    val userId: String? = null,
    val distinctId: String? = null,
    val UUID_key: String? = null,
    val client_device: String? = null,
    val language: String? = null,
    val systemLanguage: String? = null,
    val timeString: String? = null,
    val referrer: String? = null,
    val cacheReferrerTime: String? = null,
    val UTM_Medium: String? = null,
    val cacheUTMMediumTime: String? = null,
    val UTM_Campaign: String? = null,
    val cacheUTMCampaignTime: String? = null,
    val UTM_Term: String? = null,
    val cacheUTMTermTime: String? = null,
    val UTM_Content: String? = null,
    val cacheUTMContentTime: String? = null,
    val cacheEventType: String? = null,
    val cacheEventTimeString: String? = null,
    val appVersion: String? = null
) {
    /**
     * There are four numbered slots, and each pairs a Type field with the Value field of the same
     * number. For example, object1Type goes with object1Value, so they are meant to be set
     * together.
     */
    private var object1Type: String? = null
    private var object2Type: String? = null
    private var object3Type: String? = null
    private var object4Type: String? = null
    private var object1Value: String? = null
    private var object2Value: String? = null
    private var object3Value: String? = null
    private var object4Value: String? = null
    /**
     * This value is kept only for the JSON output and is never read here.
     */
    private var slackTo: String? = null

    /**
     * Each setter returns Unit, so the calls cannot be chained. A later call on the same slot
     * replaces the earlier value, and passing null clears it.
     */
    fun setObject1Type(value: String?) { object1Type = value }
    fun setObject2Type(value: String?) { object2Type = value }
    fun setObject3Type(value: String?) { object3Type = value }
    fun setObject4Type(value: String?) { object4Type = value }
    fun setObject1Value(value: String?) { object1Value = value }
    fun setObject2Value(value: String?) { object2Value = value }
    fun setObject3Value(value: String?) { object3Value = value }
    fun setObject4Value(value: String?) { object4Value = value }
    fun setSlackTo(value: String?) { slackTo = value }
}
