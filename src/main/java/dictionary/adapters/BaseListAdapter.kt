/*
 * Base for paged RecyclerView adapters that compare items with the given DiffUtil callback and
 * expose the application component as dictionaryService.
 */
package dictionary.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter
import org.garratra.application.DictionaryApplication

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, VH>(diffCallback) {
    val dictionaryService = DictionaryApplication.applicationComponent
}
