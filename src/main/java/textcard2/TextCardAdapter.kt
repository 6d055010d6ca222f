/*
 * Shows TextInfoData items through a BaseListAdapter using diffCallback. It may add one extra row
 * at the end that shows a ContentUpdate network state. Holders made in onCreateViewHolder pass
 * search, click, save and pronounce events to the public callbacks and update selectedItems. A
 * full bind passes the item, showCheckbox, selectionMode and its selected flag; a bind with
 * payload 0 only reapplies selection state. setSelectionMode and setNetworkState issue the notify
 * calls that keep rows and the extra row consistent, and one view model and one
 * TtsPlaybackController are shared by all card holders.
 */
package textcard2

import android.util.SparseBooleanArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.CoreActivity
import app.network.ContentUpdate
import app.text.data.TextInfoData
import app.ui.network.NetworkStateViewHolder
import app.viewmodel4.ExtraInfoViewModel
import dictionary.adapters.BaseListAdapter
import org.garratra.dict.R
import player.TtsPlaybackController
import textcard.TextCardHolder

internal class TextCardAdapter(
    activity: CoreActivity<*>,
    source: String,
    private val retryCallback: () -> Unit = {}
) : BaseListAdapter<TextInfoData, RecyclerView.ViewHolder>(diffCallback) {
    private val viewModel: ExtraInfoViewModel

    // Handed to every TextCardHolder.create call.
    private val source: String
    var onTextChange: ((Int, String) -> Unit)? = null
    var onItemClick: ((Int, String) -> Unit)? = null

    /** Another name of [onItemClick]. */
    var onTextClick: ((Int, String) -> Unit)?
        get() = onItemClick
        set(value) {
            onItemClick = value
        }

    var onTextSubmit: ((String) -> Unit)? = null
    // Always true, so a long click always records a selection.
    private val selectable = true

    private val resourceProvider: TtsPlaybackController

    // Only whether a key is present is read; stored values are always true.
    private val selectedItems: SparseBooleanArray

    var onSelectionChanged: ((List<Int>) -> Unit)? = null

    // While false, getSelectedIds returns an empty list even if keys remain.
    private var selectionMode: Boolean
    var showCheckbox: Boolean

    /** Blind mode: the flag the cards get as their first display flag, which hides definitions. */
    var isBlind: Boolean
        get() = showCheckbox
        set(value) {
            showCheckbox = value
        }
    private var networkState: ContentUpdate? = null

    init {
        viewModel = try {
            ExtraInfoViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + ExtraInfoViewModel::class.java, e)
        }

        this.source = source
        this.selectedItems = SparseBooleanArray()
        this.selectionMode = false
        this.showCheckbox = false
        // Built once from the activity and shared by every card holder.
        this.resourceProvider = TtsPlaybackController(activity)
    }

    // Ids come back in the SparseBooleanArray's ascending key order.
    fun getSelectedIds(): List<Int> {
        if (!selectionMode) {
            return emptyList<Int>()
        }

        val ids: MutableList<Int> = ArrayList()
        for (i in 0 until selectedItems.size()) {
            ids.add(selectedItems.keyAt(i))
        }
        return ids
    }

    override fun getItemCount(): Int {
        // With 20 items and a state that is neither null nor NONE, the count is 21 and position 20
        // is the network row.
        return super.getItemCount() + (if (shouldShowNetworkState()) 1 else 0)
    }

    // Left empty because the payload overload below does both full and partial binds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            if (holder is TextCardHolder) {
                // Selection is looked up by the item's id.
                val selectId = getItem(position)!!.id
                val selected = selectedItems.indexOfKey(selectId) >= 0

                holder.bind(getItem(position)!!, showCheckbox, selectionMode, selected)
            } else if (holder is NetworkStateViewHolder) {
                holder.updateState(networkState)
            }
        } else {
            // Only the first payload is checked; any other value leaves the card as it is.
            if (holder is TextCardHolder) {
                val selectId = getItem(position)!!.id
                val selected = selectedItems.indexOfKey(selectId) >= 0

                // payload 0 marks a selection mode change
                if (payloads[0] == 0) {
                    holder.applySelectionState(showCheckbox, selectionMode, selected)
                }
            } else if (holder is NetworkStateViewHolder) {
                holder.updateState(networkState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.holder_item_text_card -> {
                val holder: TextCardHolder = TextCardHolder.create(source, parent, viewModel, resourceProvider)
                // A holder reporting a change gets its row rebound.
                holder.setOnPositionChangeListener { position: Int -> notifyItemChanged(position) }
                holder.setOnSearchListener { position: Int, text: String ->
                    if (onTextChange != null) {
                        onTextChange!!.invoke(position, text)
                    }
                }
                // Records the position as selected, then forwards the position and text to
                // onItemClick.
                holder.setOnItemLongClickListener { position: Int, text: String ->
                    if (selectable) {
                        selectedItems.put(position, true)
                    }

                    if (onItemClick != null) {
                        onItemClick!!.invoke(position, text)
                    }
                }

                // Adds or removes the key, then reports the whole selection list to the listener.
                holder.setOnCheckedChangeListener { position: Int, isChecked: Boolean ->
                    if (isChecked) {
                        selectedItems.put(position, true)
                    } else {
                        selectedItems.delete(position)
                    }

                    if (onSelectionChanged != null) {
                        onSelectionChanged!!.invoke(getSelectedIds())
                    }
                }

                holder.setOnSaveLongClickListener { position: Int, itemId: String ->
                    if (onTextSave != null) {
                        onTextSave!!.invoke(position, itemId)
                    }
                }

                holder.setOnPronounceClickListener { text: String ->
                    if(onTextSubmit != null) {
                        onTextSubmit!!.invoke(text)
                    }
                }


                return holder
            }

            R.layout.holder_item_network_state -> {
                return NetworkStateViewHolder.FACTORY(parent, retryCallback)
            }

            else -> {
                // getItemViewType only returns the two layouts handled above.
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    // Turning selection off clears it. Payload 0 then reaches every row: cards reapply selection
    // state and the network row refreshes its state. Afterwards the listener gets the current ids,
    // which is empty when selection is off.
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode

        if (!selectionMode) {
            selectedItems.clear()
        }

        notifyItemRangeChanged(0, itemCount, 0)

        if (onSelectionChanged != null) {
            onSelectionChanged!!.invoke(getSelectedIds())
        }
    }

    private fun shouldShowNetworkState(): Boolean {
        // Null and NONE both mean no extra row.
        return if (networkState == null) false else networkState != ContentUpdate.NONE
    }

    // Compares the row before and after. NONE to another state inserts at super.getItemCount(),
    // the index after the last item. Another state to null removes that index. A change between
    // two states that both show the row rebinds the last row.
    fun setNetworkState(newNetworkState: ContentUpdate?) {
        val previousState = this.networkState
        val hadExtraRow = shouldShowNetworkState()
        this.networkState = newNetworkState
        val hasExtraRow = shouldShowNetworkState()
        val stateChanged = previousState != newNetworkState
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount()) // Remove the progressbar at the end.
            } else {
                notifyItemInserted(super.getItemCount()) // Add the progressbar at the end.
            }
        } else if (hasExtraRow && stateChanged) {
            notifyItemChanged(itemCount - 1) // Show updated state
        }
    }

    // The network row can only be the last position.
    override fun getItemViewType(position: Int): Int {
        return if (shouldShowNetworkState() && position == itemCount - 1) {
            R.layout.holder_item_network_state
        } else {
            R.layout.holder_item_text_card
        }
    }

    // Called from a save long-click with the position and item id.
    var onTextSave: ((Int, String)->Unit)? = null

    companion object {
        /**
         * Items count as the same when equal as whole objects; contents count as the same when
         * their ids match.
         */
        val diffCallback: DiffUtil.ItemCallback<TextInfoData> = object : DiffUtil.ItemCallback<TextInfoData>() {
            override fun areItemsTheSame(oldItem: TextInfoData, newItem: TextInfoData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TextInfoData, newItem: TextInfoData): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
