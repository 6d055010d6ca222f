/*
 * Lists captions for a word held in an activity-scoped view model. Whenever that word changes, a
 * search URL built from it becomes the query of a fragment-scoped ContentViewModel, whose titles
 * fill the adapter and whose thumbnails set its load state. An adapter observer toggles the
 * section view between empty and loaded, and a row click logs an event and opens a link.
 * setupViewModels must run before setupRecyclerView and setupAdapter, since it builds the adapter.
 */
package app.textdetail

import state.EnvironmentResolver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core3.AppInfo
import recycler.addItemSpacing
import recycler.setUpForStandard
import org.garratra.constant.Constant
import org.garratra.dict.databinding.FragmentTextDetailVideoBinding
import app.caption.ui.CaptionListAdapter
import app.viewmodel4.VocabularyLookupViewModel as TextDetailViewModel
import app.base.BaseFragment
import app.viewmodel5.ContentViewModel

class SavedTextsFragment : BaseFragment<FragmentTextDetailVideoBinding>() {

    @JvmField
    var adapter: CaptionListAdapter? = null

    override fun readArguments() {
        // A missing argument leaves pageUrl null, which the row click's pageUrl!! then rejects;
        // pageTitle is a fixed analytics label.
        pageUrl = requireArguments().getString("intent_screen_name")
        pageTitle = "video_caption"
    }

    lateinit var textDetailViewModel: TextDetailViewModel
    @JvmField
    var videoViewModel: ContentViewModel? = null

    override fun setupViewModels() {
        // Activity scope shares this instance and its word with other users in the same activity;
        // the ContentViewModel below is per fragment.
        textDetailViewModel =
            ViewModelProvider(requireActivity()).get(TextDetailViewModel::class.java)

        videoViewModel =
            ViewModelProvider(this).get(ContentViewModel::class.java)

        // Retry handler: logs the click, then reruns the filtered value's retry; a null view
        // model, value or retry skips the rerun.
        adapter = CaptionListAdapter {
            analyticsTracker.sendEvent(pageUrl, pageTitle, "click_retry")

            videoViewModel?.run {
                filtered.value?.retry?.invoke()
            }
        }
    }

    override fun setupRecyclerView() {
        with(viewBinding) {
            // Starts as loaded; the observer in setupAdapter switches to empty once the item count
            // reaches 0.
            sectionNetworkContentView.setDataLoaded()
            recyclerView.addItemSpacing(16, 16, 16, 0, 0, 0, 0, 0)
            recyclerView.setUpForStandard()
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }
    }

    override fun setupAdapter() {
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateEmptyView()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateEmptyView()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateEmptyView()
            }

            private fun updateEmptyView() {
                // Runs after changes, inserts and removes, so removing the last row leaves 0 items
                // and shows the empty view.
                if (adapter!!.itemCount == 0)
                    viewBinding.sectionNetworkContentView.setDataEmpty()
                else
                    viewBinding.sectionNetworkContentView.setDataLoaded()
            }
        })

        adapter!!.onItemClick = {
            analyticsTracker.trackLabeledEvent(
                pageUrl,
                pageTitle,
                "click_caption",
                it.videoId.toString(),
                it.title,
                it.captionDetailId.toString(),
                it.originalText
            )
            appNavigator().openRangeLink(
                baseActivity!!,
                pageUrl!!,
                it.videoId,
                it.captionDetailId
            )
        }
    }

    override fun observeViewModel() {
        // observe word changed
        textDetailViewModel.word.observe(viewLifecycleOwner) {
            applyDetailText()
        }

        // Each titles list is handed to the adapter; each thumbnails value becomes its load state,
        // read by onVisibilityChanged.
        videoViewModel!!.titles.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }

        videoViewModel!!.thumbnails.observe(
            viewLifecycleOwner
        ) { adapter?.setLoadState(it) }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // A retry can only fire once the view exists and the fragment is becoming visible.
        if (!viewCreated) {
            return
        }

        if (!isVisible) {
            return
        }

        val currentAdapter = adapter
        if (currentAdapter != null && isVisible) {
            val loadState = currentAdapter.loadState
            // Only a failed load (WAITING) triggers a retry; no load state, or any other state, leaves the
            // list as it is.
            if (loadState != null && loadState.state == EnvironmentResolver.WAITING) {
                // refresh data from previous state
                currentAdapter.retryCallback()
            }
        }
    }

    override fun applyDetailText() {
        // With no word or no ContentViewModel the query stays unchanged; otherwise the URL built
        // from the word replaces it.
        if (textDetailViewModel.word.value != null) {
            val viewModel = videoViewModel
            if (viewModel != null) {
                val contextUrl =
                    (constant as Constant).buildSearchUrl(textDetailViewModel.word.value!!)
                AppInfo.getClassName(viewModel)
                viewModel.query.value = contextUrl
                System.gc()
            }
        }
    }

    override fun containerMarkNotVisible() {
        autoLoad = false
    }

    override fun useViewModel(): Boolean {
        return true
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
