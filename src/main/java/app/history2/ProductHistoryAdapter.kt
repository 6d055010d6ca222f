/*
 * Shows history items in a list, with a network state footer row added at the end while a non-idle
 * state is set. Each bound item shows a link panel and at most one of the video, caption or
 * pronunciation challenge panels. These panels are fed by query results cached per refId in the
 * holder's saveRepository, so binds with the same refId share one query. Observers added during a
 * bind are recorded per holder in holderObservers and removed at that holder's next bind. Holder
 * clicks are forwarded to the adapter's nullable callbacks, and footer changes must go through
 * setNetworkState so the notifications match getItemCount.
 */
package app.history2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.CoreActivity
import app.book.ui.ObserverDispatcher
import app.core3.ViewUtils
import app.history.binding.CaptionInfoBinder
import app.history.binding.HistoryItemHolder
import app.history.binding.PronunciationChallengeBinder
import app.history.binding.SaveIconBinder
import app.history.binding.VideoInfoBinder
import app.history.binding.VocabularyBinder
import app.history.model.ProductHistoryData.ProductHistoryItem
import app.network.ContentUpdate
import product.SubProduct as ProductType
import app.realm.ListResultWrapper
import app.ui.network.NetworkStateViewHolder
import app.viewmodel4.ExtraInfoViewModel as TextAdapterViewModel
import dictionary.adapters.BaseListAdapter
import observers.DispatchObserver
import observers.StateObserver
import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo
import player.TtsPlaybackController

/**
 * Adapter for rendering product history items in a RecyclerView.
 *
 * Each item shows its text and, depending on the item type, link, video, caption or
 * pronunciation challenge info. A network state footer row is appended while a network
 * state other than idle is set.
 *
 * @param activity The activity used to create the text player.
 * @param screenName Screen name passed to the item holders.
 * @param onRetry Callback passed to the network state footer.
 */
class ProductHistoryAdapter(
    activity: CoreActivity<*>,
    private val screenName: String,
    private val onRetry: () -> Unit
) : BaseListAdapter<ProductHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Both null and IDLE mean no footer. The setter is private so every change goes through
     * setNetworkState, which sends the matching notifications.
     */
    var networkState: ContentUpdate? = null
        private set
    /**
     * NewInstanceFactory only instantiates the class and does not register it in a ViewModelStore.
     * One instance is shared by every holder this adapter creates and lives as long as the
     * adapter.
     */
    private val textViewModel: TextAdapterViewModel = ViewModelProvider.NewInstanceFactory()
        .create(TextAdapterViewModel::class.java)
    /**
     * One player is shared by all item holders created below.
     */
    private val adapterTextPlayer: TtsPlaybackController = TtsPlaybackController(activity)
    /**
     * Maps a holder to lambdas that remove the observers it registered on its last bind. The entry
     * is replaced on each bind of that holder.
     */
    private val holderObservers = HashMap<RecyclerView.ViewHolder, MutableList<() -> Unit>>()

    /**
     * Click callbacks forwarded from the holders. They are read when the click happens, so they
     * may be set after holders exist, and a null callback means the click is ignored.
     */
    var onTextRangeClick: ((String, Int, Int) -> Unit)? = null
    var onTextClick: ((String) -> Unit)? = null
    var onLinkClick: ((String, String, String) -> Unit)? = null
    var onTextPositionClick: ((String, Int) -> Unit)? = null
    var onDateClick: ((String, String) -> Unit)? = null
    var onIdTextClick: ((Int, String) -> Unit)? = null

    /**
     * The footer takes the last position only while hasNetworkState is true. With 10 items and a
     * footer, itemCount is 11, position 10 is the footer and positions 0 to 9 are items. Layout
     * ids serve as view types, so the two values cannot collide.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasNetworkState() && position == itemCount - 1) {
            R.layout.holder_item_network_state
        } else {
            R.layout.holder_item_product_history
        }
    }

    /**
     * viewType is always one of the two layout ids from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.holder_item_network_state -> NetworkStateViewHolder.FACTORY.create(parent, onRetry)
            R.layout.holder_item_product_history -> HistoryItemHolder(screenName, parent, textViewModel, adapterTextPlayer).apply {
                // The index reported by the holder is treated as an adapter position and redrawn.
                onPronounceIndexChanged = { index -> this@ProductHistoryAdapter.notifyItemChanged(index) }
                // This is qualified because the holder assigned here has its own onLinkClick,
                // which an unqualified name inside apply would refer to.
                onLinkClick = { text, title, url -> this@ProductHistoryAdapter.onLinkClick?.invoke(text, title, url) }
                onVideoClick = { text, position -> onTextPositionClick?.invoke(text, position) }
                onCaptionClick = { text, from, to -> onTextRangeClick?.invoke(text, from, to) }
                onSearchClick = { text -> onTextClick?.invoke(text) }
                onPronunciationClick = { text, date -> onDateClick?.invoke(text, date) }
                onSaveLongClick = { objectId, text -> onIdTextClick?.invoke(objectId, text) }
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryItemHolder -> {
                // This throws if the list has no item at this position; the footer position never
                // reaches here because it gets a NetworkStateViewHolder.
                val item = getItem(position)!!
                holder.item = item
                holder.binding.tvText.text = item.text
                // A recycled holder keeps the previous item's scroll offset, so the row is reset
                // to its left edge.
                holder.binding.scrollView.fullScroll(View.FOCUS_LEFT)
                holder.audioCache.rebind(holder, holder.binding.playerPronounceUs)
                val database = holder.saveRepository
                // Observers registered below are tied to this activity's lifecycle; the call
                // throws if the holder has no activity.
                val activity = holder.getActivity()!!
                // The previous bind's observers are removed first, then a fresh list is stored so
                // each panel branch below can add its own removal.
                holderObservers.remove(holder)?.forEach { it() }
                val cleanups = mutableListOf<() -> Unit>()
                holderObservers[holder] = cleanups
                database.observeVocabularyItem(activity, item.id, VocabularyBinder(holder))

                // The link panel needs both title and referral to be non-empty. The icon URL is
                // not checked.
                val linkInfo = !item.linkTitle.isNullOrEmpty() && !item.linkReferral.isNullOrEmpty()
                ViewUtils.setVisible(holder.binding.clLinkInfo, linkInfo)
                if (linkInfo) {
                    holder.binding.tvLinkReferral.text = item.linkReferral
                    holder.binding.tvLinkTitle.text = item.linkTitle
                    holder.getActivityComponent().imageLoader.loadUrl(
                        item.linkIconUrl, holder.binding.ivLinkIcon
                    )
                }

                // The video panel is shown only for items whose type equals the Video value.
                val videoInfo =
                    !item.type.isNullOrEmpty() && item.type == ProductType.Video.value &&
                            item.type != ProductType.CaptionDetail.value
                ViewUtils.setVisible(holder.binding.clVideoInfo, videoInfo)
                if (videoInfo) {
                    val id = item.refId
                    // Items of this type must carry a refId; a null refId throws here.
                    val key = id!!
                    val binder = VideoInfoBinder(holder)
                    // indexOfKey is negative when the key is absent. The first bind for a refId
                    // starts an async query and caches its wrapper, and later binds with the same
                    // refId reuse it instead of querying again.
                    val livedata = if (database.videoExtraInfos.indexOfKey(key) >= 0) {
                        database.videoExtraInfos[key]
                    } else {
                        val query = database.database.getDatabase().defaultRealm
                            .where(VideoExtraInfo::class.java)
                        query.equalTo("id", key)
                        val result = ListResultWrapper(query.findAllAsync())
                        database.videoExtraInfos.put(key, result)
                        result
                    }
                    // Observers this holder added on its previous bind were removed above, so
                    // rebinding does not stack observers.
                    val observer = ObserverDispatcher(binder, 7)
                    livedata.observe(activity, observer)
                    // This captures this exact livedata and observer, so the holder's next bind
                    // removes it.
                    cleanups.add { livedata.removeObserver(observer) }
                }

                // The caption panel uses the same cache-or-query scheme, keyed into
                // captionDetailExtraInfos.
                val captionDetailInfo =
                    !item.type.isNullOrEmpty() && item.type == ProductType.CaptionDetail.value
                ViewUtils.setVisible(holder.binding.clCaptionInfo, captionDetailInfo)
                if (captionDetailInfo) {
                    val id = item.refId
                    val key = id!!
                    val binder = CaptionInfoBinder(holder)
                    val livedata = if (database.captionDetailExtraInfos.indexOfKey(key) >= 0) {
                        database.captionDetailExtraInfos[key]
                    } else {
                        val query = database.database.getDatabase().defaultRealm
                            .where(CaptionDetailExtraInfo::class.java)
                        query.equalTo("id", key)
                        val result = ListResultWrapper(query.findAllAsync())
                        database.captionDetailExtraInfos.put(key, result)
                        result
                    }
                    val observer = StateObserver(binder, 7)
                    livedata.observe(activity, observer)
                    cleanups.add { livedata.removeObserver(observer) }
                }

                // The pronunciation challenge panel uses the same scheme, keyed into
                // pronunciationChallengeExtraInfos.
                val challengeInfo =
                    !item.type.isNullOrEmpty() && item.type == ProductType.PronunciationChallenge.value
                ViewUtils.setVisible(holder.binding.clPronunciationChallengeInfo, challengeInfo)
                if (challengeInfo) {
                    val id = item.refId
                    val key = id!!
                    val binder = PronunciationChallengeBinder(holder)
                    val livedata = if (database.pronunciationChallengeExtraInfos.indexOfKey(key) >= 0) {
                        database.pronunciationChallengeExtraInfos[key]
                    } else {
                        val query = database.database.getDatabase().defaultRealm
                            .where(PronunciationChallengeExtraInfo::class.java)
                        query.equalTo("id", key)
                        val result = ListResultWrapper(query.findAllAsync())
                        database.pronunciationChallengeExtraInfos.put(key, result)
                        result
                    }
                    val observer = DispatchObserver(binder, 6)
                    livedata.observe(activity, observer)
                    cleanups.add { livedata.removeObserver(observer) }
                }

                // The save icon state is observed through the repository by item id, for every
                // item type.
                database.observeCoreTextExtraInfo(activity, item.id, SaveIconBinder(holder))
            }
            is NetworkStateViewHolder -> {
                // The footer shows whatever state was last passed to setNetworkState.
                holder.updateState(networkState)
            }
        }
    }

    /** Retries the failed load, as the footer's retry does. */
    fun retry() = onRetry()

    /** Total item count including network state footer if active. */
    override fun getItemCount(): Int = super.getItemCount() + if (hasNetworkState()) 1 else 0

    /** Returns true when the adapter has a network state footer to display. */
    fun hasNetworkState(): Boolean = networkState != null && networkState != ContentUpdate.IDLE

    /**
     * Sets the content update state to drive the network state footer row.
     */
    fun setNetworkState(state: ContentUpdate?) {
        // Null and IDLE both mean no footer. If the footer is lost, notifyItemRemoved is called; if it is
        // gained, notifyItemInserted is called. Both use index super.getItemCount(), which is 10 when there are 10 items.
        val previousState = networkState
        val hadExtraRow = hasNetworkState()
        networkState = state
        val hasExtraRow = hasNetworkState()
        // Compared with equals, so setting the same state again counts as unchanged.
        val stateChanged = previousState != state
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && stateChanged) {
            // The footer stays, but its state differs, so only the last row is redrawn. Repeating
            // the same state sends no notification.
            notifyItemChanged(itemCount - 1)
        }
    }

    /** DiffUtil callback for ProductHistoryItem comparison. */
    companion object {
        /**
         * Passed to BaseListAdapter and used to compare list items only; the footer row is not
         * part of that list.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductHistoryItem>() {
            // Two items with the same id but different fields pass areItemsTheSame and fail areContentsTheSame.
            override fun areContentsTheSame(old: ProductHistoryItem, new: ProductHistoryItem): Boolean {
                // This relies on ProductHistoryItem's equals, so any differing field redraws the
                // row.
                return old == new
            }

            override fun areItemsTheSame(old: ProductHistoryItem, new: ProductHistoryItem): Boolean {
                // Same id means the same row, which lets DiffUtil animate a change instead of a
                // remove and insert.
                return old.id == new.id
            }

        }
    }
}
