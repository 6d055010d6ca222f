/*
 * Shows a list of TextInfoData as small text cards, one layout for every row. setItems replaces
 * the whole list and redraws it. Each bind writes the item's text and registers a
 * TextCardMiniBinder for the item's id. Holder clicks are passed on to onItemClick, and one
 * reflectively built ExtraInfoViewModel is shared by all holders.
 */
package textcard2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.data.TextInfoData
import app.viewmodel4.ExtraInfoViewModel
import dictionary.adapters.BaseRecyclerAdapter
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemTextCardMiniBinding
import textcard.TextCardMiniBinder
import textcard.TextCardMiniHolder

class MiniTextCardAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    private var items: List<TextInfoData>? = null
    private val viewModel: ExtraInfoViewModel
    var onItemClick: ((TextInfoData) -> Unit)? = null
    init {
        // Built through its no-argument constructor; either reflective failure is rethrown as
        // RuntimeException, so the adapter cannot exist without it.
        viewModel = try {
            ExtraInfoViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = holder as TextCardMiniHolder

        // Binding needs setItems to have run first; while items is null getItemCount returns 0, so
        // no row is bound.
        val textCard = items!![position]
        card.item = textCard

        val binding = card.binding as HolderItemTextCardMiniBinding

        binding.wordText.text = textCard.text

        val id = textCard!!.id

        // Ties this holder to vocabulary data for the item's id through TextCardMiniBinder; the
        // holder's activity must be non-null here.
        card.adapter.observeVocabularyItem(
            card.activity!!,
            id,
            TextCardMiniBinder(card)
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = TextCardMiniHolder(parent, viewModel)
        // onItemClick is read at click time, so a listener set after holders exist still receives
        // clicks.
        holder.onItemClick = { item: TextInfoData -> if(onItemClick != null)  onItemClick!!.invoke(item) }

        return holder
    }
    fun setItems(items: List<TextInfoData>) {
        this.items = items
        // With no diffing, every row is redrawn on each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if(items == null) 0 else items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.holder_item_text_card_mini
    }

    /**
     * Rebinds every current row without changing the list.
     */
    fun refresh() {
        notifyItemRangeChanged(0, itemCount)
    }
}
