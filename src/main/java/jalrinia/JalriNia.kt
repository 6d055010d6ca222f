/*
 * Holds process-wide state that initialize sets up, credentials and an empty event list, beside
 * fixed sets of HTTP success and retry status codes.
 */
package jalrinia

import sdk.EventTarget
import sdk.WordRepository

object JalriNia {

    val successCodes = hashSetOf(200, 202)

    val retryCodes = hashSetOf(503, 504, 429)

    lateinit var credentials: JalriNiaCredentials
    lateinit var transformedEvents: MutableList<Map<String, Any>>
    var eventCount: Int = 0
    /**
     * Reading either lateinit property before this call throws; calling again replaces both.
     */
    fun initialize(datasetID: String?, url: String, accessKey: String?) {
        WordRepository.isEnabled(EventTarget.APP_EVENTS)
        credentials = JalriNiaCredentials(datasetID, url, accessKey)
        transformedEvents = arrayListOf()
    }

    data class JalriNiaCredentials(val datasetID: String?, val jalriNiaURL: String, val accessKey: String?)

}
