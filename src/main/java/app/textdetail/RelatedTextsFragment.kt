/*
 * Shows the synonyms and antonyms of a looked-up text, driven by a VocabularyLookupViewModel
 * scoped to the host activity. The visibility, resume and mode-change hooks do nothing until the
 * fragment is started and its view is ready. After that they either redraw from a cached Success
 * result or call requestLookup. renderRequestState maps login status and the current ViewState to
 * the section view's login, progress, retry or content screen. renderRelatedTexts rebuilds
 * llContent from headers and the per-phrase views that buildRelatedViews lays out differently for
 * traditional Chinese, Japanese and other sessions.
 */
package app.textdetail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity as AnalyticsTracker
import app.analytics2.AnalyticsSink
import app.base.BaseFragment
import app.bus.ModeEvent
import app.core3.LocaleUtils
import app.core3.dpToPx
import app.core3.AppInfo.getClassName
import app.link.AppNavigator
import app.util.shrunk.createSearchTextView
import app.util.shrunk.inflateSentenceBinding
import app.util.shrunk.inflateTagView
import app.text.data.RelatedTextsData
import app.text.data.TextInfoData
import app.viewmodel4.VocabularyLookupViewModel
import state.ViewState
import mapper.CefrMapper
import observers.DispatchObserver
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentTextDetailRelatedTextsBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import java.util.Objects

class RelatedTextsFragment : BaseFragment<FragmentTextDetailRelatedTextsBinding>() {

    /**
     * Assigned in initViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VocabularyLookupViewModel

    /**
     * Retry asks the view model for a new lookup and login opens the login screen; both first log
     * a click event tagged with screenName.
     */
    override fun bindClickListeners() {
        binding.sectionNetworkContentView.addRetryListener {
            AnalyticsSink.sendEvent(analyticsTracker, screenName, "click_retry")
            viewModel.requestLookup()
        }
        binding.sectionNetworkContentView.addLoginListener {
            AnalyticsSink.sendEvent(analyticsTracker, screenName, "click_login")
            appNavigator.openLogin(requireActivity())
        }
    }

    override fun setupViews() {
        this.getClassName()
        binding.sectionNetworkContentView.addContentView(binding.llContent)
        binding.sectionNetworkContentView.setNoResultHint(null)
        // Passing null makes renderRequestState fall back to the view model's current value, so an
        // already cached state shows as soon as the view exists.
        renderRequestState(null)
    }

    override fun readArguments() {
        // screenName is null when the argument is missing; it tags the click events sent from
        // bindClickListeners.
        screenName = requireArguments().getString("intent_screen_name")
        pageName = "related_word"
    }

    override fun initViewModel() {
        // Scoped to the activity, so fragments of the same activity share one instance and its
        // cached results.
        viewModel = ViewModelProvider(requireActivity()).get(VocabularyLookupViewModel::class.java)
    }

    override fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner, DispatchObserver(this, 5))
    }

    /**
     * Only becoming visible triggers work, and only when no successful result is cached, so
     * returning to this page does not refetch loaded data.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        this.getClassName()
        if (!isStarted) {
            return
        }

        if (!isViewReady) {
            return
        }

        if (isVisible) {
            if (!viewModel.hasSuccessResult()) {
                viewModel.requestLookup()
            }
        }
    }

    override fun onResume3() {
        this.getClassName()
        if (!isStarted) {
            return
        }

        if (!isViewReady) {
            return
        }

        // The cast relies on hasSuccessResult() meaning the current value is a Success; any other
        // value would make it throw ClassCastException.
        if (viewModel.hasSuccessResult()) {
            renderRelatedTexts((viewModel.results.value as ViewState.Success<RelatedTextsData>).data)
        } else {
            viewModel.requestLookup()
        }
    }

    override fun isBackHandled(): Boolean {
        return true
    }

    /**
     * Unlike onResume3, this first re-runs renderRequestState so the section view's login,
     * progress or content screen matches the current session before the list is redrawn.
     */
    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
        this.getClassName()
        if (!isStarted) {
            return
        }

        if (!isViewReady) {
            return
        }

        if (viewModel.hasSuccessResult()) {
            renderRequestState(null)
            renderRelatedTexts((viewModel.results.value as ViewState.Success<RelatedTextsData>).data)
        } else {
            viewModel.requestLookup()
        }
    }

    /**
     * Only clears isPageShown; the loaded results stay cached in the view model.
     */
    override fun onPause3() {
        isPageShown = false
    }

    /**
     * Returns, in order, a word view followed by its definitions for each phrase. The definition
     * layout depends on the session: traditional Chinese is checked first, then Japanese, and any
     * other session gets per-item English sentences. A view that a factory returns as null is left
     * out.
     */
    fun buildRelatedViews(phrases: List<TextInfoData>): ArrayList<View> {

        val itemViewList = ArrayList<View>()

        if (sessionStore.isTraditionalChinese()) {
            phrases.forEach { model ->

                val vocabularyItems = viewModel.getVocabularyItem(model.id)!!

                // getVocabularyItem must return non-null for every phrase id, or the !! throws;
                // items without a pos are dropped here and so never appear in any group.
                val posList = ArrayList<String>(vocabularyItems.size)
                vocabularyItems.forEach {
                    it.pos?.let(posList::add)
                }

                // Sorting and then calling distinct keeps one copy of each pos in CollationUtils
                // order, e.g. pos values v, n, v yield two entries.
                val sortedList = posList.sortedWith(RelatedPosOrderComparator<String>()).distinct()

                // Word view: size 16f text in the CEFR color with 4dp bottom padding;
                // long-pressing a word logs it as a related-word tab event.
                createSearchTextView(
                    requireActivity(),
                    model.text,
                    CefrMapper.cefrColor(context),
                    16f,
                    longClickAction = { word ->
                        AnalyticsTracker.sendEvent(baseActivity!!, "text_detail_related_word_tab", word)
                    })?.also {
                        it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight,
                                dpToPx(requireContext(), 4))
                    }
                        ?.also {
                            itemViewList.add(it)
                        }

                // Builds one group per distinct pos in sorted order, each holding every item with
                // that pos in its original order.
                val partOfSpeeches = ArrayList<List<VocabularyItem>>(sortedList.size)
                sortedList.forEach { pos ->
                    val items = mutableListOf<VocabularyItem>()
                    vocabularyItems.forEach { itx ->
                        if (itx.pos == pos) {
                            items.add(itx)
                        }
                    }
                    partOfSpeeches.add(items)
                }

                // Each group becomes one string through PosListTransform, and the groups are
                // separated by newlines.
                val text = partOfSpeeches.joinToString("\n", transform = PosListTransform)

                // Definition view with 16dp bottom padding to separate it from the next phrase.
                createSearchTextView(
                    requireActivity(),
                    text,
                    -1644826,
                    14f)?.also {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight,
                            dpToPx(requireContext(), 16))
                }?.also {
                    itemViewList.add(it)
                }
            }
        }
        else if (sessionStore.isJapanese()) {

            phrases.forEach { model ->

                val vocabularyItems = viewModel.getVocabularyItem(model.id)!!

                val posList = ArrayList<String>(vocabularyItems.size)
                vocabularyItems.forEach {
                    it.pos?.let(posList::add)
                }

                val sortedList = posList.sortedWith(RelatedPosComparator<String>()).distinct()

                createSearchTextView(
                        requireActivity(),
                        model.text,
                        CefrMapper.cefrColor(context),
                        16f,
                        longClickAction = { word ->
                            AnalyticsTracker.sendEvent(baseActivity!!, "text_detail_related_word_tab", word)
                        })?.also {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight,
                            dpToPx(requireContext(), 4))
                }
                        ?.also {
                            itemViewList.add(it)
                        }

                val partOfSpeeches = ArrayList<List<VocabularyItem>>(sortedList.size)
                sortedList.forEach { pos ->
                    val items = mutableListOf<VocabularyItem>()
                    vocabularyItems.forEach { itx ->
                        if (itx.pos == pos) {
                            items.add(itx)
                        }
                    }
                    partOfSpeeches.add(items)
                }

                val text = partOfSpeeches.joinToString("\n", transform = PosListJoinTransform)

                createSearchTextView(
                        requireActivity(),
                        text,
                        -1644826,
                        14f)?.also {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight,
                            dpToPx(requireContext(), 16))
                }?.also {
                    itemViewList.add(it)
                }

            }
        }
        else {

            // Other sessions add one sentence view per English definition instead of one joined
            // text view per phrase.
            phrases.forEach { model ->

                val vocabularyItems = viewModel.getVocabularyItem(model.id)!!

                val posList = ArrayList<String>(vocabularyItems.size)
                vocabularyItems.forEach {
                    it.pos?.let(posList::add)
                }

                val sortedList = posList.sortedWith(RelatedPosSorter<String>()).distinct()

                createSearchTextView(
                    requireContext(),
                    model.text,
                    CefrMapper.cefrColor(context),
                    16f,
                    longClickAction = { word ->
                        AnalyticsTracker.sendEvent(baseActivity!!, "text_detail_related_word_tab", word)
                    })?.also {
                        it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight,
                            dpToPx(requireContext(), 4))
                    }
                        ?.also {
                            itemViewList.add(it)
                        }

                // Groups are matched and rendered one pos at a time rather than collected first.
                sortedList.forEach { pos ->

                    val items = ArrayList<VocabularyItem>()
                    vocabularyItems.forEach {
                        if (it.pos == pos) {
                            items.add(it)
                        }
                    }

                    // Bottom padding is 8dp between items and 16dp after a group's last item: for
                    // three items, indices 0, 1 and 2 get 8, 8 and 16dp.
                    items.forEachIndexed { index, vocaItem ->
                        val isLast = index == items.lastIndex

                        // Items with a null or empty English definition produce no view.
                        if (!vocaItem.englishDefinition.isNullOrEmpty()) {
                            inflateSentenceBinding(
                                vocaItem.englishDefinition!!, longClickAction = { word ->
                                    AnalyticsTracker.sendEvent(baseActivity!!, "text_detail_related_word_tab", word)
                                })
                                ?.also {
                                    it.root.setPadding(
                                        it.root.paddingLeft,
                                        it.root.paddingTop,
                                        it.root.paddingRight,
                                        if (isLast) dpToPx(requireContext(), 16) else dpToPx(requireContext(), 8)
                                    )
                                }
                                ?.also {
                                    itemViewList.add(it.root)
                                }
                        }
                    }
                }
            }
        }
        return itemViewList
    }

    /**
     * A logged-out session always gets the login view, whatever state is passed. Otherwise a null
     * argument falls back to the view model's current value, and a null value leaves the section
     * view unchanged. A Failure must carry a non-null message or the !! throws.
     */
    fun renderRequestState(requestState: ViewState<RelatedTextsData>?) {
        this.getClassName()
        Objects.toString(requestState)
        if (!sessionStore.isLoggedIn()) {
            binding.sectionNetworkContentView.showLoginView()
        } else {
            val state = requestState ?: viewModel.results.value
            when (state) {
                is ViewState.Loading -> binding.sectionNetworkContentView.showProgress()
                is ViewState.Failure -> binding.sectionNetworkContentView.showRetry(state.message!!)
                is ViewState.Success -> binding.sectionNetworkContentView.showContent()
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the list from scratch. It returns early if the view isn't ready, clears llContent,
     * and for logged-out users shows only the login view, leaving the list empty.
     */
    fun renderRelatedTexts(relatedTextsData: RelatedTextsData) {
        this.getClassName()
        if (!isViewReady) {
            return
        }

        // clear views which is already added before.
        binding.llContent.removeAllViews()

        if (!sessionStore.isLoggedIn()) {
            renderRequestState(null)
            return
        }

        // A null or empty list counts as absent, so no header and no views are added for it.
        val hasSynonyms = !relatedTextsData.data.synonyms.isNullOrEmpty()
        val hasAntonyms = !relatedTextsData.data.antonyms.isNullOrEmpty()

        val viewList : ArrayList<View> = arrayListOf()

        // Each group adds its header first, then its phrase views; synonyms always come before
        // antonyms.
        if (hasSynonyms) {
            inflateTagView(
                LocaleUtils.getLocalizedResources().getString(R.string.fragment_text_detail_related_synonyms),
                24, 16)?.also { synonymHeader ->
                viewList.add(synonymHeader)
            }
            viewList.addAll(buildRelatedViews(relatedTextsData.data.synonyms))
        }

        if (hasAntonyms) {
            inflateTagView(
                LocaleUtils.getLocalizedResources().getString(R.string.fragment_text_detail_related_antonyms),
                24, 16)?.also { antonymsHeader ->
                viewList.add(antonymsHeader)
            }
            viewList.addAll(buildRelatedViews(relatedTextsData.data.antonyms))
        }

        // Views are collected first and attached only after both groups are built.
        viewList.forEach { view ->
            binding.llContent.addView(view)
        }

        // The no-result screen is shown only when both lists are absent; otherwise the section
        // view keeps whatever screen renderRequestState last set.
        if (!hasSynonyms && !hasAntonyms) {
            binding.sectionNetworkContentView.showNoResult()
        }
    }

}
