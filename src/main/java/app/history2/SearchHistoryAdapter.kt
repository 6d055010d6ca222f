/*
 * Shows TextInfoData entries in a RecyclerView with one holder type: the caller sets items and
 * calls refresh, and each bind writes the entry's text and id into the holder, shows the text and
 * starts observing that id. Row clicks from every holder go through the adapter's onItemClick.
 */
package app.history2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.data.TextInfoData
import app.viewmodel4.ExtraInfoViewModel
import dictionary.adapters.BaseRecyclerAdapter
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemSearchHistoryBinding
import textcard.SearchHistoryBinder
import textcard.SearchHistoryHolder

class SearchHistoryAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

  @JvmField
  var items: List<TextInfoData>? = null

  fun refresh() = notifyDataSetChanged()

  var onItemClick: ((String, Int) -> Unit)? = null

  /**
   * Built by reflection through the no-argument constructor, so a failure aborts adapter creation
   * as a RuntimeException; every holder shares this one instance.
   */
  val viewModel: ExtraInfoViewModel = try {
    ExtraInfoViewModel::class.java.newInstance()
  } catch (e: InstantiationException) {
    throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
  } catch (e: IllegalAccessException) {
    throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as SearchHistoryHolder
    // items is non-null here, since getItemCount returns 0 while it is null.
    val query = items!![position].text
    val id = items!![position].id
    (holder as SearchHistoryHolder).apply {
      this.query = query
      // The holder's position field gets the entry id, not the adapter position.
      this.position = id
    }
    (holder.binding as HolderItemSearchHistoryBinding).text.text = query
    // getActivity() must be non-null, or this throws.
    holder.adapter.observeVocabularyItem(holder.getActivity()!!, id, SearchHistoryBinder(holder))
  }

  override fun getItemCount(): Int =
      items?.size ?: 0

  override fun getItemViewType(position: Int): Int =
      R.layout.holder_item_text_card_mini

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      SearchHistoryHolder(parent, viewModel).apply {
        // The adapter's callback is read at click time, so a later assignment still applies and
        // null drops the click.
        onItemClick = { text, id -> this@SearchHistoryAdapter.onItemClick?.invoke(text, id) }
      }

}
