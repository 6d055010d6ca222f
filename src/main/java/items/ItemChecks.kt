package items

import app.evranor.EvraNorData.EvraNorItem

/** Which daily picks the home block shows. */
object ItemChecks {

    /**
     * Picks that are no app always show; an app shows only when the caller finds it not installed,
     * so this leaves it out.
     */
    fun needsShow(item: EvraNorItem) = item.type != "app"
}
