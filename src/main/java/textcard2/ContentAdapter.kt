/*
 * Lists dictionary rows from items, one VocabularyItem per row: each holder shows the word,
 * observes that row's extra info through one shared ExtraInfoViewModel, and passes its clicks on
 * to onItemClick.
 */
package textcard2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel4.ExtraInfoViewModel
import dictionary.adapters.BaseRecyclerAdapter
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import textcard.AutoCompletedBinder
import textcard.AutoCompletedHolder

/**
 * The dictionary's completions of the typed query, one word a row with its definitions.
 */
class ContentAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: RealmResults<VocabularyItem>? = null
    /**
     * The holder's lambda reads this on each click, so it can be set or replaced after holders
     * exist.
     */
    var onItemClick: ((String, Int) -> Unit)? = null
    private val viewModel = ExtraInfoViewModel()

    /**
     * Redraws every row; setting items alone notifies nothing.
     */
    fun refresh() = notifyDataSetChanged()

    /**
     * Null items counts as an empty list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AutoCompletedHolder(parent, viewModel).apply {
            onItemClick = { text, position -> this@ContentAdapter.onItemClick?.invoke(text, position) }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AutoCompletedHolder
        // A null row here throws.
        val item = items!![position]!!
        holder.query = item.word
        holder.position = position
        holder.viewBinding.tvText.text = item.word
        // getActivity() must not return null, or this throws.
        viewModel.observeVocabularyItem(holder.getActivity()!!, item.id, AutoCompletedBinder(holder))
    }
}
