/*
 * Holds one analytics event: its type plus event and user properties.
 */
package app.analytics

data class AnalyticsEvent(
    val eventType: String?,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?
)
