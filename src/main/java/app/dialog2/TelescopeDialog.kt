/*
 * Shows a grid of text cards for the stored `word`, using a WordSearchViewModel held in the host
 * activity's ViewModelStore, so its last query and result outlive this dialog. Show, enable,
 * resume and mode-change callbacks each check that the views exist and the word is non-empty, then
 * either reuse the view model's result or call search again. Results reach renderState through one
 * observer: observeViewModel registers it against the activity and onDismiss removes it.
 * renderState turns Loading, Failure and Success into views of the network-content section, and
 * shows the login view whenever the kit's user info reports logged out. Tapping a card sends its
 * text to the host activity's search, logs an event and closes the dialog.
 */
package app.dialog2

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsSink
import app.base2.BaseFragment
import app.bus.ModeEvent as CoreUserLoginEvent
import app.image2.ImageLoader
import app.core3.logTag
import app.promotion.PromotionHolder
import state.ViewState
import app.text.data.TelescopeTextsData
import textcard2.MiniTextCardAdapter
import app.ui.setLayout
import recycler.addItemSpacing as setSpacing
import viewmodel2.WordSearchViewModel
import viewmodel.ViewModelFactory
import java.util.Objects
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogTelecsopeBinding
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.garratra.mvvm.view.main.MainActivity

class TelescopeDialog : BaseFragment<DialogTelecsopeBinding>() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WordSearchViewModel
    @JvmField
    var adapter: MiniTextCardAdapter? = null
    var word: String? = null

    /**
     * Kept in a field so the same instance can be removed later; a new lambda on each call could
     * never be unregistered.
     */
    private val resultObserver = Observer<ViewState<TelescopeTextsData>?> { renderState(it) }

    /** The word to explore, under the name the detail screen sets. */
    var keyword: String?
        get() = word
        set(value) {
            word = value
        }

    fun show() = showFragment()

    override fun setupScreenName() {
        screenName = "dialog_telescope"
    }

    override fun onCreate() {
        // The view model is scoped to the activity, so any fragment there that uses the same
        // factory gets this instance. The factory is coreRepository cast to ViewModelFactory.
        viewModel = ViewModelProvider(baseActivity!!.getViewModelStore(),
            coreRepository as ViewModelFactory
        ).get(WordSearchViewModel::class.java)
        adapter = MiniTextCardAdapter()
    }

    override fun setupListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener {
            AnalyticsSink.sendEvent(
                eventTracker,
                eventCategory,
                screenName,
                "click_retry"
            )

            // Retry repeats the search for the current word; a null or empty word makes the tap
            // send only the event.
            if(!word.isNullOrEmpty()){
                viewModel.search(word!!)
            }
        }
        viewBinding.sectionNetworkContentView.addLoginListener {
            AnalyticsSink.sendEvent(
                eventTracker,
                eventCategory,
                screenName,
                "click_login"
            )

            coreService.openLogin(
                baseActivity!!
            )

        }

        // The host is checked against both activity types with safe casts. A host of either type
        // receives the text. Any other host runs no search, but the event is still sent and the
        // dialog still closes.
        adapter?.onItemClick = { textInfo ->
            (activity as? MainActivity)?.search(textInfo.text, screenName!!)

            (activity as? TextDetailPopupActivity)?.performSearch(textInfo.text, screenName!!)

            AnalyticsSink.sendEvent(
                eventTracker,
                eventCategory,
                screenName,
                "click_word",
                textInfo.text
            )

            dismissIfShowing()
        }
    }

    override fun initViews() {


        viewBinding.sectionNetworkContentView.addContentView(viewBinding.recyclerView)

        viewBinding.sectionNetworkContentView.setNoResultHint(null)

        viewBinding.recyclerView.setSpacing(16, 16, 0, 10, 0, 0, 0, 0)

        run { viewBinding.recyclerView.isNestedScrollingEnabled = false }
        viewBinding.recyclerView.setLayout(
            0,
            3
        )
        viewBinding.recyclerView.adapter = adapter
        (viewModelHolder.value as ImageLoader).loadResId(R.mipmap.image_telescope_background, viewBinding.ivBackground)
    }


    override fun observeViewModel() {
        // LiveData refuses one observer under two different owners and ignores a repeat under the
        // same owner. Removing first keeps onShow's repeated calls to a single registration.
        viewModel.result.removeObserver(resultObserver)
        viewModel.result.observe(baseActivity!!, resultObserver)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        logTag(this)

        if (!viewInitialized) {
            return
        }

        if(word.isNullOrEmpty()){
            return
        }

        if(!enabled){
            return
        }

        // A result already held is kept. For example, enabling again after a Success just shows
        // the cached cards.
        if (viewModel.hasResult()) {
            return
        }

        viewModel.search(word!!)
    }

    override fun onShow() {
        AnalyticsSink.sendEvent(
            eventTracker,
            eventCategory,
            screenName,
            "show"
        )

        // Registering replays the view model's current value to renderState once the activity is
        // active.
        if (viewInitialized) {
            observeViewModel()
        }

        // A null word closes the dialog at once, while an empty string leaves it open with nothing
        // searched.
        if (word == null) {
            dismissIfShowing()
            return
        }

        // A new search runs only when the word differs from the view model's last query. For
        // example, a query of "cat" with a word of "dog" starts search("dog"), while a matching
        // word keeps the existing result.
        if (!Objects.equals(viewModel.query, word)) {
            if (!word.isNullOrEmpty()) {
                viewModel.search(word!!)
            }

            return
        }
    }

    fun renderState(viewState: ViewState<TelescopeTextsData>?) {
        logTag(this)
        Objects.toString(viewState)

        // Logged-out users always get the login view, whatever the state.
        // The kit's user settings (the dialog base's coreSettings is its analytics, as the login prompt sends to).
        if((app.notify.CoreKit.getInstance().coreUserInfo as PromotionHolder).isLoggedIn()){
            // A null argument, as onModeChanged passes, redraws from the latest LiveData value.
            val bindingViewState = if (viewState != null) viewState else viewModel.result.value

            when (bindingViewState) {
                is ViewState.Loading -> {
                        viewBinding.sectionNetworkContentView.showLoading()
                }

                is ViewState.Failure -> {
                        viewBinding.sectionNetworkContentView.showRetry( (bindingViewState as ViewState.Failure).message!!)

                }

                is ViewState.Success -> {
                        viewBinding.sectionNetworkContentView.showContent()
                        adapter?.setItems(bindingViewState.data.data)
                }

                else -> {}
            }

        }else{
            viewBinding.sectionNetworkContentView.showLoginView()
        }
    }

    override fun onDismiss() {
        // Needed because the observer is bound to the activity's lifecycle, which outlives the
        // dialog.
        viewModel.result.removeObserver(resultObserver)
    }

    override fun onResume2() {
        logTag(this)

        if(!viewInitialized){
            return
        }

        if(word.isNullOrEmpty()){
            return
        }

        // With a cached result, only the adapter is refreshed and no query is sent.
        if (viewModel.hasResult()) {
            adapter?.refresh()
            return
        }

        viewModel.search(word!!)
    }

    override fun onModeChanged(coreUserLoginEvent: CoreUserLoginEvent) {
        logTag(this)

        if(!viewInitialized){
            return
        }

        if(word.isNullOrEmpty()){
            return
        }

        // An enabled event starts a new search. Otherwise the current state is drawn again, which
        // becomes the login view when the user info reports logged out.
        if(coreUserLoginEvent.enabled){
            viewModel.search(word!!)
        }else{
            renderState(null)
        }
    }

    companion object {
        /** Read by the state observers as each state arrives; nothing depends on its value. */
        const val DEFAULT_INDEX = 0
    }
}
