/*
 * Shows captions in a list that can end with one extra footer row reflecting the network load
 * state. Caption rows bind a title, the caption text highlighted with the current query, and a
 * thumbnail. The footer row shows loadState and offers retry through retryCallback. getItemCount,
 * getItemViewType and setLoadState all use shouldShowFooter, which keeps the footer at the last
 * position. Layout resource ids double as view type ids.
 */
package app.caption.ui

import app.network.ContentUpdate
import androidx.core.content.ContextCompat
import app.caption.VideoCaptionsData.Caption
import app.ui.network.NetworkStateViewHolder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dictionary.adapters.BaseListAdapter
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemVideoCaptionBinding
import android.view.ViewGroup

class CaptionListAdapter(val retryCallback: () -> Unit)
    : BaseListAdapter<Caption, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * While this is null, clicks on caption rows do nothing.
     */
    var onItemClick: ((Caption) -> Unit)? = null
    /**
     * Assigning this field directly sends no change notification; setLoadState also tells the list
     * which row to add, remove or refresh.
     */
    @JvmField
    var loadState: ContentUpdate? = null
    /**
     * Read at bind time, so a new query only affects rows bound after the change.
     */
    var query: String? = null

    override fun getItemCount(): Int {
        // Adds the footer row, so 10 captions with a loading state give 11.
        return super.getItemCount() + if (shouldShowFooter()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CaptionViewHolder -> {
                // A footer position never reaches this branch because getItemViewType gives it the
                // network-state layout, so the position indexes a caption.
                val caption = getItem(position)!!
                holder.caption = caption

                val binding = holder.binding as HolderItemVideoCaptionBinding
                binding.titleView.text = caption.title
                // A null query is passed to highlight as an empty string; a null originalText
                // leaves the view's text null.
                binding.captionView.text = caption.originalText?.highlight(
                        query.orEmpty(),
                        ContextCompat.getColor(holder.application, R.color.colorVtAccentOrange))

                val imageLoader = holder.getActivityComponent().imageLoader
                imageLoader.load(caption.thumbnail, binding.ivCover)
            }
            is NetworkStateViewHolder -> {
                holder.updateState(loadState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.holder_item_video_caption -> {
                CaptionViewHolder.create(parent).apply {
                    // The lambda reads onItemClick at click time, so it can be assigned after the
                    // holders have been created.
                    onClick = {
                        onItemClick?.invoke(it)
                    }
                }
            }
            R.layout.holder_item_network_state -> {
                NetworkStateViewHolder(parent, retryCallback)
            }
            else -> throw IllegalArgumentException("unknown view type ${viewType}")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount already counts the footer, so the last position is the footer only while
        // shouldShowFooter is true.
        return if (shouldShowFooter() && position == itemCount - 1) {
            R.layout.holder_item_network_state
        } else {
            R.layout.holder_item_video_caption
        }
    }

    internal fun shouldShowFooter(): Boolean {
        // Null and IDLE both hide the footer; any other state shows it.
        return loadState != null && loadState != ContentUpdate.IDLE
    }

    /**
     * The footer index is super.getItemCount(), one past the last caption. Example: with 10
     * captions, IDLE to a loading state passes 10 to notifyItemInserted, and the reverse passes 10 to notifyItemRemoved. When the
     * footer stays visible but the state differs, notifyItemChanged gets the last index.
     */
    fun setLoadState(newState: ContentUpdate?) {
        val previousState = loadState
        val previousExtraRow = shouldShowFooter()
        // The field must be written before shouldShowFooter is called again, because that method
        // reads it.
        loadState = newState
        val newExtraRow = shouldShowFooter()
        val stateChanged = previousState != newState
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && stateChanged) {
            notifyItemChanged(itemCount - 1)
        }
    }

    companion object {

        /**
         * Rows are matched by captionDetailId and compared with equals. A caption with the same id
         * but changed fields is rebound in place, not removed and inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Caption>() {
            override fun areContentsTheSame(oldItem: Caption, newItem: Caption)
                    = oldItem == newItem

            override fun areItemsTheSame(oldItem: Caption, newItem: Caption)
                    = oldItem.captionDetailId == newItem.captionDetailId
        }
    }
}
