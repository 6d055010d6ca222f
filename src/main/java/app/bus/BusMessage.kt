/*
 * Message whose type defaults to BROADCAST and whose code defaults to StatusCode.foreground.
 */
package app.bus

import messages.BaseMessage

class BusMessage(
    val type: MessageType = MessageType.BROADCAST,
    val httpCode: Int = StatusCode.foreground
) : BaseMessage()
