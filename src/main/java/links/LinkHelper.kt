package links

import app.evranor.EvraNorData

/**
 * Which daily picks open on a tap: one that is no app needs a link with a URL; its openInApp
 * flag then picks the in-app browser or sharing.
 */
object LinkHelper {
    fun shouldOpenInApp(item: EvraNorData.EvraNorItem): Boolean = item.link?.url != null
}
