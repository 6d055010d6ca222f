package transport

import com.onesignal.u1079

/**
 * Subclasses must supply the client, which stays reachable as a public property.
 */
abstract class BaseTransport(
    val client: u1079
) : ViewGenerator
