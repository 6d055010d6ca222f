/*
 * Shows a looked-up word's dictionary entry: its pronunciation players, CEFR badge, definitions
 * grouped by part of speech, inflected forms and three child tabs. It also keeps a stack of
 * searched words so that back navigation can return to earlier ones. initFragments gets the view
 * model shared with the host activity and builds the tabs, observeViewModel hooks observers onto
 * its LiveData, and search() starts a lookup and pushes the word onto viewModel.pendingItems.
 * bindVocabulary renders the returned RealmResults, and goBack pops the stack and searches the new
 * top again. Tab changes go through tabIndexRelay and reach analytics after a one-second debounce.
 */
package app.textdetail

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import java.util.concurrent.TimeUnit
import app.announcement.ui.MoveTextObserver
import app.base.BaseFragment
import app.base.result.TabIndexRelay
import app.book.dialog.AddTextToBookDialog
import app.dispatch2.ObserverDispatcher
import app.bus.SwipeAnalyticsHandler
import app.core3.PageChangeAdapter
import app.core3.TabSelectedAdapter
import app.core3.copyToClipboard
import app.core3.debounceClicks
import app.core3.debug
import app.core3.dpToPx
import app.core3.getDefaultResources
import app.core3.getResourceByLanguage
import app.core3.isSamePackageName
import app.core3.observeLongClicks
import app.core3.runWhenLaidOut
import app.core3.visible
import app.dialog2.SimplePromoteDialog
import app.book.ui.ObserverDispatcher as ChallengeObserver
import mapper.CefrMapper
import observers.StateObserver
import app.promotion.ResultWrapper
import app.search2.TextSearchHistoryManager
import app.promotion.PromotionPreferences
import app.tabs.FragmentTabController
import app.tasks.DictionaryUtils
import textstack.FeatureType
import textstack.TextStackData
import app.ui.callbacks.MultiStateObserver
import app.ui.callbacks.ViewStateObserver
import app.report.CommonUtils
import app.viewmodel4.VocabularyLookupViewModel
import app.util.shrunk.createTextView
import app.util.shrunk.inflateSentenceBinding
import app.util.shrunk.inflateTagView
import login.LoginDialog
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentTextDetailRootBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class TextDetailRootFragment : BaseFragment<FragmentTextDetailRootBinding>() {
    /**
     * Set in initFragments from the activity-scoped provider, so every fragment of the same
     * activity gets this same instance; search checks isInitialized before using it.
     */
    lateinit var viewModel: VocabularyLookupViewModel
    /**
     * Child fragments are added in the same order as the tabs (video, related, sentence), so the
     * pager page indices 0, 1 and 2 that search and goBack use match the tab positions.
     */
    lateinit var viewPagerFragmentManager: FragmentTabController
    /**
     * Shown at once in initFragments, then told to show again at the end of each search for as
     * long as the NEED_SHOW_PRESS_LOOKUP_HINT preference reads true, which is its default.
     */
    lateinit var pressLookupHintDialog: SimplePromoteDialog
    /**
     * Created in initFragments and unwrapped with !! when handed to the tab controller, so they
     * must not be nulled before that call.
     */
    var videoCaptionFragment: SavedTextsFragment? = null
    var exampleSentencesFragment: TextDetailExampleSentenceFragment? = null
    var relatedWordsFragment: RelatedTextsFragment? = null
    
    var onTextSearched: ((String) -> Unit)? = null
    /**
     * Invoked by goBack when the search stack is empty after popping.
     */
    var onBackStackEmpty: (() -> Unit)? = null
    @JvmField
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    @JvmField
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    
    var expandAnimator: ValueAnimator? = null

    /** The spotlight's colour fade; the state observer pauses the running one and replaces it. */
    @JvmField
    var spotlightAnimator: ValueAnimator? = null
    
    /**
     * A search requested before attach or before the view model exists is kept here with its
     * source. onViewInflated replays it and then clears both fields.
     */
    var pendingText: String? = null
    var pendingSource: String? = null

    /**
     * Each CEFR badge drawable is loaded on first access and then reused.
     */
    val cefrA1Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_a1) }
    val cefrA2Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_a2) }
    val cefrB1Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_b1) }
    val cefrB2Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_b2) }
    val cefrC1Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_c1) }
    val cefrC2Drawable by lazy { ContextCompat.getDrawable(appContext, R.drawable.cefr_c2) }
    /**
     * True at first and set again by each search that goes through. bindVocabulary expands the
     * definition only while it is true and then clears it, so later rebinds such as onResumeSearch
     * leave the expanded state as the user set it.
     */
    var expandOnLoad: Boolean = true
    /**
     * Carries each page index chosen by a swipe or a tab click to the debounced analytics
     * subscription made in bindClickListeners.
     */
    val tabIndexRelay = TabIndexRelay<Int>()
    /**
     * Starts as SWIPE. Tab clicks set it to SWIPE_TAB and swipes set it to SWIPE_PAGE, and the
     * page listener reports a page only while it is not SWIPE_TAB.
     */
    var tabSelectionSource: Int = SWIPE

    override fun readArguments() {
        // requireArguments throws when no arguments were set. The screen name is used as the
        // analytics screen and is passed on to the child fragments and the hint dialog.
        screenName = requireArguments().getString("intent_screen_name")
    }

    override fun initFragments() {
        // The provider is scoped to the activity, so the result outlives this fragment's view and
        // keeps the search stack in pendingItems.
        viewModel = ViewModelProvider(requireActivity()).get(VocabularyLookupViewModel::class.java)
        pressLookupHintDialog = SimplePromoteDialog().apply {
            // The hint dialog is shown in the child fragment manager with the screen name as its
            // tag.
            show(this@TextDetailRootFragment.childFragmentManager, this@TextDetailRootFragment.screenName)
        }
        // The video and related tabs receive the screen name, while the example-sentence fragment
        // gets an empty bundle.
        videoCaptionFragment = SavedTextsFragment().apply {
            arguments = Bundle().apply {
                putString("intent_screen_name", this@TextDetailRootFragment.screenName)
            }
        }
        exampleSentencesFragment = TextDetailExampleSentenceFragment().apply {
            arguments = Bundle()
        }
        relatedWordsFragment = RelatedTextsFragment().apply {
            arguments = Bundle().apply {
                putString("intent_screen_name", this@TextDetailRootFragment.screenName)
            }
        }
        viewPagerFragmentManager = FragmentTabController(childFragmentManager, viewBinding.viewPager, viewBinding.tabLayout)
        // Tabs are added as video, related, sentence; the addFragment calls below must keep this
        // order so that tab n shows page n.
        viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab()
                        .setText(getResourceByLanguage().getString(R.string.fragment_text_detail_tab_video))
        )
        viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab()
                        .setText(getResourceByLanguage().getString(R.string.fragment_text_detail_tab_related))
        )
        viewBinding.tabLayout.addTab(
                viewBinding.tabLayout.newTab()
                        .setText(getResourceByLanguage().getString(R.string.fragment_text_detail_tab_sentence))
        )
        viewPagerFragmentManager.addFragment(
                videoCaptionFragment!!,
                getResourceByLanguage().getString(R.string.fragment_text_detail_tab_video)
        )
        viewPagerFragmentManager.addFragment(
                relatedWordsFragment!!,
                getResourceByLanguage().getString(R.string.fragment_text_detail_tab_related)
        )
        viewPagerFragmentManager.addFragment(
                exampleSentencesFragment!!,
                getResourceByLanguage().getString(R.string.fragment_text_detail_tab_sentence)
        )
    }

    override fun setupIcons() {
        viewBinding.run {
            // A null ripple colour turns off the touch ripple on the tabs.
            tabLayout.tabRippleColor = null
            imageLoader().loadResId(
                    data = R.drawable.icon_telescope,
                    target = ivBtnTelescope
            )
        }
    }

    /**
     * Each observer is built with this fragment, so the view model's updates are handled by
     * calling back into it while the view lifecycle is active.
     */
    override fun observeViewModel() {
        // These observers use the view lifecycle as owner, so they stay registered for as long
        // as the fragment's view lives.
        viewModel.loading.observe(viewLifecycleOwner, StateObserver(this, 5))
        viewModel.searching.observe(
                viewLifecycleOwner,
                ViewStateObserver(this, 4)
        )
        viewModel.word.observe(
                viewLifecycleOwner,
                MoveTextObserver(this, 4)
        )
        viewModel.coreTextExtraInfo.observe(
                viewLifecycleOwner,
                ObserverDispatcher(this, 4)
        )
        viewModel.resultsLive.observe(
                viewLifecycleOwner,
                MultiStateObserver(this, 6)
        )
        viewModel.pronunciationChallenge.observe(
                viewLifecycleOwner,
                ChallengeObserver(this, 6)
        )
    }

    override fun bindClickListeners() {
        viewBinding.run {
            tvIconShare.debounceClicks {
                // The event is sent even when no word is loaded, but sharing happens only when
                // realmWord is non-null.
                analytics.sendEvent(screenName, "click_share", viewModel.realmWord)
                viewModel.realmWord?.let { appNavigator().shareLink(baseActivity()!!, it) }
            }
            tvIconCopy.debounceClicks {
                analytics.sendEvent(screenName, "click_copy", viewModel.realmWord)
                // Copies the current word and shows a toast whose text is formatted with that
                // word.
                viewModel.realmWord?.apply {
                    copyToClipboard(this)
                    showToast(
                            getResourceByLanguage().getString(
                                R.string.fragment_text_detail_text_copied,
                                this
                            )
                    )
                }
            }
            tvIconSave.observeLongClicks {
                // Only the two listed screen names map to a login source; on any other screen the
                // long click returns without doing anything.
                val loginSource = when (screenName) {
                    "page_search_result " -> LoginDialog.LoginSource.SearchResult
                    "page_search_result_popup" -> LoginDialog.LoginSource.SearchResultPopup
                    else -> null
                } ?: return@observeLongClicks
                if (baseActivity()!!.checkLogin(loginSource, LoginDialog.LoginFeature.Save)) {
                    // Continues only after checkLogin passes and a text id exists, then configures
                    // the add-to-book dialog with a one-item id list.
                    val id = viewModel.textId ?: return@observeLongClicks
                    analytics.sendEvent(screenName, "long_click_save", viewModel.realmWord)
                    AddTextToBookDialog.configure(baseActivity()!!.getAddTextToBookDialog(), screenName, listOf(id))
                }
            }
            tvIconSave.debounceClicks {
                val loginSource = when (screenName) {
                    "page_search_result " -> LoginDialog.LoginSource.SearchResult
                    "page_search_result_popup" -> LoginDialog.LoginSource.SearchResultPopup
                    else -> null
                } ?: return@debounceClicks
                if (baseActivity()!!.checkLogin(loginSource, LoginDialog.LoginFeature.Save)) {
                    val id = viewModel.textId ?: return@debounceClicks
                    // The new state is computed before toggling, so the event reports the state
                    // after the click: a word that is not yet saved sends "true".
                    val select = !viewModel.isSelected(id)
                    analytics.sendEvent(screenName, "click_save", viewModel.realmWord, select.toString().toLowerCase())
                    viewModel.toggleSelected(id)
                }
            }
            tvIconExpand.debounceClicks {
                analytics.sendEvent(screenName, "click_expand_definition")
                // The button hides itself for good and the layout expands with animation;
                // bindVocabulary's expand does not show the button again.
                tvIconExpand.visible = false
                expandableLayout.setExpanded(true, true)
            }
            clPronunciationChallenge.debounceClicks {
                analytics.sendEvent(screenName, "click_pronunciation_challenge", viewModel.realmWord)
                // Nothing happens when no challenge has been loaded. The link opens in the app
                // when isSamePackageName holds for the promotion URL; otherwise it goes to the
                // host's promote dialog.
                val content = viewModel.pronunciationChallenge.value
                        ?: return@debounceClicks
                if (appContext.isSamePackageName(constants.promotionUrl)) {
                    appNavigator().openLinkInApp(
                            baseActivity()!!,
                            (constants as Constant).buildDateUrl(content.url, true)
                    )
                } else
                    baseActivity()!!.promoteDialog.setPromotion(screenName!!, content.url)
            }
            ivBtnTelescope.debounceClicks {
                analytics.sendEvent(screenName, "click_telescope")
                val word = viewModel.realmWord ?: return@debounceClicks
                val hostActivity = baseActivity()!!
                hostActivity.debug("show telescope")
                // Reuses the host's single telescope dialog, so screenName and keyword must be set
                // before show() for it to open on the current word.
                hostActivity.telescopeHost.telescopeDialog.let {
                    it.screenName = screenName
                    it.keyword = word
                    it.show()
                }
            }
            // These handlers only log analytics; playback itself is handled by the player views.
            playerPronounceDefault.setOnActionClickListener {
                analytics.sendEvent(screenName, "click_pronounce_default", viewModel.realmWord)
            }
            playerPronounceUk.setOnActionClickListener {
                analytics.sendEvent(screenName, "click_pronounce_uk", viewModel.realmWord)
            }
            playerPronounceUs.setOnActionClickListener {
                analytics.sendEvent(screenName, "click_pronounce_us", viewModel.realmWord)
            }
            appBar.addOnOffsetChangedListener(AppBarOffsetChangedListener(this@TextDetailRootFragment))
            // A long-click search inside the inflected-forms text is forwarded to the host
            // activity as an event with the chosen text.
            tvExtend.setOnLongClickSearchListener {
                baseActivity()!!.sendEvent("text_detail_definition", it)
            }
            viewPager.addOnPageChangeListener(
                PageChangeAdapter(tabLayout).apply {
                    onPageSelectedListener = {
                        val fromTab = tabSelectionSource == SWIPE_TAB
                        this@TextDetailRootFragment.debug("Page selected $it")
                        // A page change caused by a tab click was already reported by the tab listener
                        if (!fromTab) {
                            // Marks the change as a swipe and reports the page. After a tab click
                            // has set SWIPE_TAB, this branch is skipped for every later page
                            // change.
                            tabSelectionSource = SWIPE_PAGE
                            tabIndexRelay.accept(it)
                        }
                    }
                }
            )
            tabLayout.addOnTabSelectedListener(
                    TabSelectedAdapter().apply {
                        // SWIPE_TAB is set before currentItem changes so that the page listener
                        // fired by that change skips its report; the tab click then reports the
                        // index itself.
                        tabSelectedCallback = {
                            val id = it.position
                            this@TextDetailRootFragment.debug("Move to tab $id")
                            tabSelectionSource = SWIPE_TAB
                            viewPager.currentItem = id
                            tabIndexRelay.accept(id)
                        }
                    }
            )
            val hostActivity = baseActivity()!!
            // The subscription is held by the activity's disposables and ends at this fragment's
            // ON_DESTROY. The one-second debounce forwards only the last index of a burst: tapping
            // tab 1 and then tab 2 within half a second reports only 2.
            hostActivity.disposables.add(
                    Observable.wrap(tabIndexRelay).debounce(1L, TimeUnit.SECONDS)
                            .bindUntilEvent(this@TextDetailRootFragment, Lifecycle.Event.ON_DESTROY)
                            .subscribe(SwipeAnalyticsHandler(this@TextDetailRootFragment))
            )
        }
    }

    /**
     * Re-renders the current results only when the view exists, the activity is still alive and a
     * result is present. Because expandOnLoad is already false, the definition is not expanded
     * again.
     */
    override fun onResumeSearch() {
        if (!viewCreated) return
        if (activity == null) return
        if (requireActivity().isFinishing) return
        viewModel.resultsLive.value ?: return
        bindVocabulary(viewModel.resultsLive.value)
    }

    override fun onViewInflated(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) {
        super.onViewInflated(inflater, container, savedInstanceState)
        // The stored search is replayed with isFromSubtitle true, so it is counted, added to
        // history and pushed onto the stack like a normal search.
        pendingText?.let {
            search(it, pendingSource, true)
            pendingText = null
            pendingSource = null
        }
    }

    /**
     * Renders only a non-null, non-empty, loaded result; otherwise the players, share and save are
     * hidden. Each phonetic and audio field comes from the first item where it is non-empty, so
     * different fields can come from different items.
     */
    fun bindVocabulary(results: RealmResults<VocabularyItem>?) {
        if (results != null && results.isNotEmpty() && results.isLoaded) {
            val phoneticSymbolUk = results.firstOrNull {
                !it.pronunciationUk.isNullOrEmpty()
            }?.pronunciationUk
            val phoneticSymbolUs = results.firstOrNull {
                !it.pronunciationUs.isNullOrEmpty()
            }?.pronunciationUs
            val mp3Url = results.firstOrNull {
                !it.pronunciationUkMp3.isNullOrEmpty()
            }?.pronunciationUkMp3
            val mp3Us = results.firstOrNull {
                !it.pronunciationUsMp3.isNullOrEmpty()
            }?.pronunciationUsMp3
            // The word and the CEFR level are always taken from the first item.
            val word = results.firstOrNull()?.word
            val cefr = results.firstOrNull()?.let(CefrMapper::map)
            viewBinding.tvCefr.coreCefr = cefr
            viewBinding.tvPhoneticSymbolUs.text =
                    if (!phoneticSymbolUs.isNullOrEmpty()) getResourceByLanguage().getString(
                        R.string.fragment_text_detail_pronounce_us,
                        phoneticSymbolUs
                    ) else null
            viewBinding.tvPhoneticSymbolUk.text =
                    if (!phoneticSymbolUk.isNullOrEmpty()) getResourceByLanguage().getString(R.string.fragment_text_detail_pronounce_uk, phoneticSymbolUk) else null
            viewBinding.playerPronounceUs.visible = !mp3Us.isNullOrEmpty()
            viewBinding.playerPronounceUk.visible = !mp3Url.isNullOrEmpty()
            // With no US mp3, the US player falls back to a URL built from the word, while the UK
            // player has no fallback.
            viewBinding.playerPronounceUs.mediaUrl = mp3Us ?: word?.run((constants as Constant)::buildEncodedUrl)
            viewBinding.playerPronounceUk.mediaUrl = mp3Url
            word?.let {
                viewBinding.playerPronounceUs.initTts(it)
                viewBinding.playerPronounceDefault.initTts(it)
                viewBinding.playerPronounceDefault.mediaUrl = (constants as Constant).buildEncodedUrl(it)
            }
            // The default player is shown only when both mp3s are missing, for example when
            // neither UK nor US audio exists.
            viewBinding.playerPronounceDefault.visible = mp3Us.isNullOrEmpty() && mp3Url.isNullOrEmpty()
            viewBinding.tvIconShare.visible = true
            viewBinding.tvIconSave.visible = true
            // Old definition views are cleared first so that repeated binds do not stack
            // duplicates.
            viewBinding.llExplains.removeAllViews()
            if (attached && results.isLoaded) {
                // Parts of speech are sorted and then made distinct, so each appears once in the
                // sorted order; for example "v", "n", "v" gives one "n" and one "v" group under
                // StringOrderComparator.
                val posList = results.map { it.pos }
                        .sortedWith(StringOrderComparator())
                        .distinct()
                val views = ArrayList<View>()
                // For Traditional Chinese and Japanese, each part of speech gets a tag with its
                // label and one text view joining the definitions of all items with that part of
                // speech, padded 8dp at the top.
                if (sessionStore.isTraditionalChinese()) {
                    for (pos in posList) {
                        inflateTagView(pos + " " + DictionaryUtils.getPosLabel(pos, appContext), 16)
                                ?.let { views.add(it) }
                        val definition = with(DictionaryUtils) {
                                results.filter { it.pos == pos }.joinChineseDefinitionList() }
                        baseActivity().createTextView(definition, 0xffe6e6e6.toInt(), 16f)?.apply {
                            dpToPx(appContext, 8).run {
                                setPadding(
                                        paddingLeft,
                                        this,
                                        paddingRight,
                                        paddingBottom
                                )
                            }
                        }?.let { views.add(it) }
                    }
                } else if (sessionStore.isJapanese()) {
                    for (pos in posList) {
                        inflateTagView(pos + " " + DictionaryUtils.getPosLabel(pos, appContext), 16)
                                ?.let { views.add(it) }
                        val definition = with(DictionaryUtils) {
                                results.filter { it.pos == pos }.joinJapaneseDefinitionList() }
                        baseActivity().createTextView(definition, 0xffe6e6e6.toInt(), 16f)?.apply {
                            dpToPx(appContext, 8).run {
                                setPadding(
                                        paddingLeft,
                                        this,
                                        paddingRight,
                                        paddingBottom
                                )
                            }
                        }?.let { views.add(it) }
                    }
                } else {
                    // In the remaining case each part of speech gets a plain tag, then one
                    // sentence view per item with a non-empty English definition, each with the
                    // long-click action.
                    for (pos in posList) {
                        inflateTagView(pos, 16)?.let { views.add(it) }
                        results.filter { it.pos == pos }.forEach { item ->
                            if (!item.englishDefinition.isNullOrEmpty()) {
                                inflateSentenceBinding(
                                    item.englishDefinition!!,
                                    longClickAction = DefinitionClickAction(this@TextDetailRootFragment)
                                )?.apply {
                                    root.apply {
                                        dpToPx(appContext, 8)
                                                .run {
                                                    setPadding(
                                                            paddingLeft,
                                                            this,
                                                            paddingRight,
                                                            paddingBottom
                                                    )
                                                }
                                    }
                                }?.let { views.add(it.root) }
                            }
                        }
                    }
                }
                // Views are added in the order built, so every tag sits directly above its own
                // definitions.
                views.forEach {
                    viewBinding.llExplains.addView(it)
                }
            }
            // Each inflected form found adds one line ending in a newline, formatted with the
            // default resources rather than the language-specific ones. A word with only a plural
            // form yields a single line, and with no forms the text and its spacer stay hidden.
            var extend = ""
            if (results.isLoaded) {
                val wordPlural = results.firstOrNull { !it.wordPlural.isNullOrEmpty() }?.wordPlural
                val wordThird = results.firstOrNull { !it.wordThird.isNullOrEmpty() }?.wordThird
                val wordPast = results.firstOrNull { !it.wordPast.isNullOrEmpty() }?.wordPast
                val wordDone = results.firstOrNull { !it.wordDone.isNullOrEmpty() }?.wordDone
                val wordIng = results.firstOrNull { !it.wordIng.isNullOrEmpty() }?.wordIng
                if (wordPlural != null)
                    extend += getDefaultResources().getString(R.string.fragment_text_detail_plural, wordPlural) + "\n"
                if (wordThird != null)
                    extend += getDefaultResources().getString(R.string.fragment_text_detail_third, wordThird) + "\n"
                if (wordPast != null)
                    extend += getDefaultResources().getString(R.string.fragment_text_detail_past, wordPast) + "\n"
                if (wordDone != null)
                    extend += getDefaultResources().getString(R.string.fragment_text_detail_done, wordDone) + "\n"
                if (wordIng != null)
                    extend += getDefaultResources().getString(R.string.fragment_text_detail_ing, wordIng) + "\n"
            }
            viewBinding.llExtendLineSpace.visible = extend.isNotEmpty()
            viewBinding.tvExtend.visible = extend.isNotEmpty()
            viewBinding.tvExtend.text = extend
            debug("bindVocabulary expand $expandOnLoad")
            // Expands without animation, then runs ContentExpandAction once llExpandable has been
            // laid out, since it needs measured sizes.
            if (expandOnLoad) {
                viewBinding.expandableLayout.setExpanded(true, false)
                viewBinding.llExpandable.runWhenLaidOut(ContentExpandAction(this))
            }
        } else {
            viewBinding.playerPronounceUk.visible = false
            viewBinding.playerPronounceUs.visible = false
            viewBinding.playerPronounceDefault.visible = false
            viewBinding.tvIconShare.visible = false
            viewBinding.tvIconSave.visible = false
        }
        // Cleared on both branches, so only the first bind after a search can auto-expand.
        expandOnLoad = false
    }

    fun search(text: String, source: String?, isFromSubtitle: Boolean) {
        debug("search $text")
        // Before attach, or before the view and its view model exist (a host adding this fragment in
        // its onCreate), the request is only stored; a later call overwrites an earlier one.
        if (!attached || !this::viewModel.isInitialized) {
            pendingText = text
            pendingSource = source
            return
        }
        // Searching the word already shown does nothing: there is no new lookup, no stack push and
        // no tab reset.
        if (text == viewModel.realmWord) return
        expandOnLoad = true
        // Hides the previous word's challenge until the observer delivers a new one.
        showPronunciationChallenge(null)
        viewBinding.appBar.setExpanded(true, false)
        viewModel.lookupWord(text)
        // Only these searches are counted, sent to analytics when a source is given, stored in
        // history and pushed onto the stack. goBack passes false so that revisiting a word does
        // not push it again.
        if (isFromSubtitle) {
            preferences.run {
                // Adds one to the stored search counter each time.
                val searchTimes = searchTextTimes + 1
                searchTextTimes = searchTimes
            }
            if (!source.isNullOrEmpty()) {
                analytics.sendEvent("text_detail", "search", text, source)
            }
            searchHistoryManager.addSearchHistory(text)
            // The current tab is recorded on the previous top item so that goBack can reopen it
            // there; any other index counts as the video tab.
            val item = when (viewBinding.viewPager.currentItem) {
                0 -> FeatureType.VideoCaption
                1 -> FeatureType.RelatedWords
                2 -> FeatureType.ExampleSentences
                else -> FeatureType.VideoCaption
            }
            // True when the tab bar sits in the upper half of the screen or a result is already shown
            val collapseAtBottom = run {
                val minHeight =
                        (viewBinding.coordinatorLayout.measuredHeight / 2)
                val padding = dpToPx(appContext, 25)
                val height = dpToPx(appContext, 56)
                val offset = dpToPx(appContext, 28)
                val tabPos = viewBinding.tabLayout.run {
                    IntArray(2).run {
                        getLocationOnScreen(this)
                        // The status bar height is subtracted so the tab bar's y is measured from
                        // the top of the content; context must be an Activity for the cast.
                        this[1] -= CommonUtils.getStatusBarHeight(context as Activity)

                        Point(this[0], this[1])
                    }
                }
                // Example at density 2 with a measured height of 1600: minHeight is 800, offset
                // 56, padding 50 and height 112. A tab y of 900 gives 900 + 56 - 50 - 112 = 794,
                // which is below 800, so the result is true.
                tabPos.y + offset - padding - height < minHeight
            } || viewModel.hasSuccessResult()
            debug("search $item ${viewModel.hasSuccessResult()}")
            // The previous top of the stack keeps the tab and collapse state to restore, and the
            // new word is then pushed.
            viewModel.pendingItems.lastOrNull()?.apply {
                stackFeature = item
                isExpanded = collapseAtBottom
            }
            viewModel.pendingItems.add(TextStackData(text))
            // searching is true only when more than one word is stacked, meaning there is
            // somewhere to go back to.
            viewModel.searching.value = viewModel.pendingItems.size > 1
        }
        debug("search switch to video")
        // Every search that reaches this point shows the first tab; goBack changes the tab
        // afterwards.
        viewBinding.viewPager.currentItem = 0
        viewBinding.tabLayout.getTabAt(0)?.select()
        with(promotionPreferences) {
            // The else branch returns Unit so that the with block has a value on both paths.
            if (prefs.getBoolean(PromotionPreferences.NEED_SHOW_PRESS_LOOKUP_HINT, true)) {
                pressLookupHintDialog.showDialog()
            } else Unit
        }
    }

    /**
     * A null argument hides the challenge panel; otherwise its image and formatted title are
     * loaded into it.
     */
    fun showPronunciationChallenge(challenge: ResultWrapper.Success?) {
        viewBinding.clPronunciationChallenge.visible = challenge != null
        challenge?.let {
            imageLoader().load(
                it.info.imageUrl,
                viewBinding.ivPronunciationChallenge
            )
            viewBinding.tvPronunciationChallenge.text = getResourceByLanguage().getString(
                    R.string.fragment_text_detail_pronunciation_challenge,
                    it.info.title
            )
        }
    }

    override fun initFlags() {
        // Automatic screen tracking is turned off; this fragment sends its analytics events
        // itself, using screenName.
        autoTrackScreen = false
    }

    /**
     * Back presses are always claimed, and goBack decides whether to step back or to call
     * onBackStackEmpty.
     */
    override fun isBackHandled() = true

    /**
     * Pops the top word if any and searches the new top without pushing it again, then selects
     * that item's saved tab, overriding the first-tab reset in search. When the stack ends up
     * empty, onBackStackEmpty is invoked.
     */
    fun goBack() {
        viewModel.pendingItems.run {
            // takeUnless guards an empty list, so removeAt is never called on it.
            takeUnless { isEmpty() }?.removeAt(lastIndex)
        }
        viewModel.searching.value = viewModel.pendingItems.size > 1
        val lastItem = viewModel.pendingItems.lastOrNull()
        debug("goBackwards ${lastItem?.stackFeature}")
        lastItem?.let {
            search(it.text, "", false)
            when (it.stackFeature) {
                FeatureType.VideoCaption -> {
                    viewBinding.viewPager.currentItem = 0
                    viewBinding.tabLayout.getTabAt(0)?.select()
                }
                FeatureType.RelatedWords -> {
                    viewBinding.viewPager.currentItem = 1
                    viewBinding.tabLayout.getTabAt(1)?.select()
                }
                FeatureType.ExampleSentences -> {
                    viewBinding.viewPager.currentItem = 2
                    viewBinding.tabLayout.getTabAt(2)?.select()
                }
                else -> {}
            }
        } ?: onBackStackEmpty?.invoke()
    }

    companion object {
        // Which control last changed the page
        private const val SWIPE = 1
        /**
         * Set by tab clicks so that the page listener skips the page change that the click itself
         * causes.
         */
        private const val SWIPE_TAB = 2
        /**
         * Set by the page listener when a swipe changes the page.
         */
        private const val SWIPE_PAGE = 3
    }
}
