package filter

import app.base.RequestController
import selection.SelectionState

/**
 * A view model's request state: the controller of its save requests and the saved flags they change.
 */
class FilterState {
    val selectionStore = SelectionState()
    val requestController = SelectionRequestController(selectionStore)

    /** The controller of the save requests, which reads the flags they change. */
    class SelectionRequestController(@JvmField val selectionStore: SelectionState) : RequestController<List<Int>>()
}
