/*
 * Pairs an optional app id with an application id as a serializable value compared on both fields.
 * Serialization goes through a proxy that rebuilds the object with the constructor, so the
 * empty-to-null rule is applied again on read.
 */
package analytics

import java.io.Serializable

class AppIdentity(rawAppId: String?, applicationId: String) : Serializable {

    val appId: String?
    val applicationId: String

    private fun writeReplace(): Any {
        return SerializationProxy(appId, applicationId)
    }

    init {
        this.applicationId = applicationId
        // An empty raw id is stored as null, so "" and null give equal identities.
        this.appId = if (rawAppId.isNullOrEmpty()) null else rawAppId
    }

    class SerializationProxy(val rawAppId: String?, val appId: String) : Serializable {

        private fun readResolve(): Any {
            return AppIdentity(rawAppId, appId)
        }

        companion object {

            private const val serialVersionUID = -2488473066578201069L
        }
    }

    override fun equals(o: Any?): Boolean {
        return (o is AppIdentity
            && o.appId == this.appId
            && o.applicationId == this.applicationId)
    }

    override fun hashCode(): Int {
        return (this.appId?.hashCode() ?: 0) xor (this.applicationId.hashCode())
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
