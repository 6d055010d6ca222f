/*
 * Routes every analytics call to one place. The instance sendEvent casts the sink to
 * InstallAnalytics and passes five labels to trackLabeledEvent. The sixth and seventh labels are
 * always sent as null. logEvent, trackEvent and sendEvent2 are aliases that drop trailing labels.
 * The companion forms take the sink as an argument and call its sendEvent.
 */
package app.analytics2

interface AnalyticsSink {

    /**
     * The cast throws ClassCastException at run time if the object implementing this interface is
     * not an InstallAnalytics.
     */
    fun sendEvent(
        screenName: String? = null,
        eventName: String? = null,
        funPosition: String? = null,
        label4: String? = null,
        label5: String? = null
    ) {
        (this as InstallAnalytics).trackLabeledEvent(
            screenName,
            eventName,
            funPosition,
            label4,
            label5,
            null,
            null
        )
    }

    /** sendEvent under the name the book screens and the text filter call. */
    fun logEvent(screenName: String? = null, eventName: String? = null, funPosition: String? = null, label4: String? = null) =
        sendEvent(screenName, eventName, funPosition, label4)

    /**
     * Same as logEvent: label5 is left null.
     */
    fun trackEvent(screenName: String? = null, eventName: String? = null, funPosition: String? = null, label4: String? = null) =
        sendEvent(screenName, eventName, funPosition, label4)

    /**
     * Three-label form: label4 and label5 stay null.
     */
    fun sendEvent2(screenName: String? = null, eventName: String? = null, funPosition: String? = null) =
        sendEvent(screenName, eventName, funPosition)

    /**
     * Static forms for callers that hold a sink but do not call it directly, each forwarding its
     * arguments unchanged.
     */
    companion object {
        /**
         * The static form the callers use: sends through [sink].
         */
        @JvmStatic
        fun sendEvent(
            sink: AnalyticsSink,
            screenName: String? = null,
            eventName: String? = null,
            funPosition: String? = null,
            label4: String? = null,
            label5: String? = null
        ) = sink.sendEvent(screenName, eventName, funPosition, label4, label5)

        // Same as log: the trailing label5 is never passed.
        @JvmStatic
        fun logEvent(sink: AnalyticsSink, screenName: String?, eventName: String?, funPosition: String?, label4: String? = null) =
            sink.sendEvent(screenName, eventName, funPosition, label4)

        /** sendEvent as the form dialogs call it: the sink, their tag and label, the action. */
        @JvmStatic
        fun log(sink: AnalyticsSink, screenName: String?, eventName: String?, funPosition: String?, label4: String? = null) =
            sink.sendEvent(screenName, eventName, funPosition, label4)
    }
}
