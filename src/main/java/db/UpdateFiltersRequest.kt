package db

import app.base.RequestController

/**
 * The request BaseViewModel.updateFilters starts: saves every text of [ids], as
 * [ToggleSelectionRequest] does with the flag set. [includeInvisible] is kept as given.
 */
class UpdateFiltersRequest(
    controller: RequestController<List<Int>>,
    @JvmField val includeInvisible: Boolean,
    ids: List<Int>
) : ToggleSelectionRequest(controller, true, ids, ids.firstOrNull())
