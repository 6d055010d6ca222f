/*
 * Abstract base that holds a client and implements the aliased service interface.
 */
package transport

import com.onesignal.OneSignalAPIClient as u1079
import com.onesignal.outcomes.data.OutcomeEventsService as ViewGenerator

abstract class BaseTransport(
    val client: u1079
) : ViewGenerator
