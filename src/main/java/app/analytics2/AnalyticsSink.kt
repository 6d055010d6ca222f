package app.analytics2

/**
 * The default sendEvent casts this to InstallAnalytics. Any other implementer throws
 * ClassCastException.
 */
interface AnalyticsSink {

    /**
     * label6 and label7 are always sent as null.
     */
    fun sendEvent(
        label1: String? = null,
        label2: String? = null,
        label3: String? = null,
        label4: String? = null,
        label5: String? = null
    ) {
        (this as InstallAnalytics).trackLabeledEvent(
            label1,
            label2,
            label3,
            label4,
            label5,
            null,
            null
        )
    }
}
