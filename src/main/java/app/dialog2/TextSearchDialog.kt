/*
 * Looks up one word in a bottom-anchored dialog and lets the user save it, add it to a book, open
 * a full search, or hear it spoken. loadWord decides whether a stored vocabulary row is fresh
 * enough to emit at once, or whether WordViewModel2 must reload it from the network or from local
 * data. The click handlers and observers all read the activity-scoped ProgressViewModel, whose
 * count state carries the looked-up vocabulary id. The private extensions at the end map the
 * dialog's names onto the view model's stores and requests.
 */
package app.dialog2

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity as AnalyticsTracker
import app.analytics2.AnalyticsSink
import app.base2.BaseActivity
import app.book.dialog.AddTextToBookDialog
import app.core3.AppInfo
import app.core3.LocaleUtils
import app.core3.dpToPx
import app.core3.debounceClicks
import app.core3.observeLongClicks
import app.mimetec.TextSaveViewModel
import app.mimetec.WordLoader
import app.mimetec.WordSaveViewModel
import app.mimetec.WordViewModel2
import app.notify.CoreKit
import app.report.CommonUtils
import app.search2.TextSearchHistoryManager
import login.LoginDialog
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogTextSearchBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import viewmodel2.ProgressViewModel
import app.database.local.LocalDatabase
import app.profile.IntegerListViewModel
import db.WordHelper
import org.garratra.module.database.Database
import subjects.PublishSubject
import state.ViewState

class TextSearchDialog() : BaseActivity<DialogTextSearchBinding>() {

    /**
     * Declared lateinit, so initViewModel has to run before any other override reads it.
     */
    lateinit var viewModel: ProgressViewModel
    /**
     * Null or empty makes loadWord dismiss the dialog at once, and every click handler does
     * nothing while it is null.
     */
    @JvmField
    var word :  String ?= null
    @JvmField
    var source :  String ?= null
    /**
     * Receives the word from the search icon, after the dialog has been dismissed.
     */
    @JvmField
    var onWordSelected : ((String) -> Unit)? = null

    companion object {
        /**
         * Used as the y scroll offset, so 0 scrolls the word view back to its top.
         */
        const val DEFAULT_STATE = 0
    }

    init {
        themeResId = R.style.dialog_text_search
    }




    override fun initViewModel() {
        // The provider is built on the host activity's store, so this dialog shares one
        // ProgressViewModel instance with everything else that uses that store.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, dataBinding).get(ProgressViewModel::class.java)

    }


    override fun bindClickListeners() {
        val collect_icon = viewBinding.collectIcon
        collect_icon.debounceClicks {
            // hostFragment!! throws if no host is set; without a login the click does nothing
            // more.
            if (hostFragment!!.checkLogin(LoginDialog.LoginSource.SearchTextDialog, LoginDialog.LoginFeature.Save)) {
                // A vocabulary id exists only while count is Success. When the id is found in the
                // saved-flag store, isCollected is true and the event value becomes "false". For
                // example, a saved id 42 logs "false", because this click unsaves it.
                val collectedId = (viewModel.count.value as? ViewState.Success<Int>)?.data
                val isCollected = if (collectedId == null) {
                    false
                } else {
                    viewModel.listViewModel.databaseProvider.vocabularyDatabase.findVocabularyById(collectedId)
                }
                AnalyticsSink.sendEvent(coreSettings, label, "click_save", (!isCollected).toString().toLowerCase(), word, source)
                // The event has already been sent, so an offline click is logged without any
                // toggle taking place.
                if (!AppInfo.isNetworkAvailable()) {
                    showToast(LocaleUtils.getLanguageResources().getString(R.string.common_network_error_network_unavailable))
                }

                else if (word != null) {
                    // The id is read again and toggled only while the state is still Success.
                    val vocabularyId = (viewModel.count.value as? ViewState.Success<Int>)?.data
                    if (vocabularyId != null) {
                        viewModel.toggleCollect(vocabularyId)
                    }

                }

            }

        }

        val collect_icon1 = viewBinding.collectIcon
        collect_icon1.observeLongClicks {
            if (hostFragment!!.checkLogin(LoginDialog.LoginSource.SearchTextDialog, LoginDialog.LoginFeature.Save)) {
                val vocabularyId = (viewModel.count.value as? ViewState.Success<Int>)?.data
                if (vocabularyId != null) {
                    AnalyticsSink.sendEvent(coreSettings, label, "long_click_save", viewModel.message.value)
                    // Nothing opens if the current activity is not that tracker type or it has no
                    // add-to-book dialog, but the event has still been logged.
                    val current = currentActivity as? AnalyticsTracker<*>
                    val addBookDialog = current?.getAddBookDialog()
                    if (addBookDialog != null) {
                        AddTextToBookDialog.configure(addBookDialog, tag, listOf(vocabularyId))
                    }
                }

            }

        }

        val search_icon = viewBinding.tvIconSearch
        search_icon.debounceClicks {
            if (word != null) {
                AnalyticsSink.sendEvent(coreSettings, label, "click_search", word, source)
                // The dialog is dismissed before the callback runs, so the receiver gets the word
                // from a closed dialog.
                dismissIfShowing()
                onWordSelected?.invoke(word!!)
            }

        }

        // Logged only when playback starts, not when it stops.
        viewBinding.pronounceUsPlayer.setOnPlayStateChangedListener { play ->
            if (play) {
                if (tag != null && word != null) {
                    AnalyticsSink.sendEvent(coreSettings, label, "click_pronounce", word, source)
                }
            }
        }

    }

    override fun observeViewModel() {
        // message holds the word that loadWord sets, and it feeds the player's text-to-speech.
        viewModel.message.observe(this) { text ->
            viewBinding.pronounceUsPlayer.initTts(text)
        }

        // A failed lookup shows the no-result toast and closes the dialog.
        viewModel.count.observe(this) { state ->
            if (state is ViewState.Failure) {
                showNoResult()
            }
        }

        viewModel.titleCount.observe(this, app.ui.callbacks.StateObserver(this, 3))
        viewModel.status.observe(this, app.dispatch2.StateObserver(this, 6))
    }

    override fun setupLayout() {
        viewBinding.networkContentView.addContentView(viewBinding.clContent)
        viewBinding.networkContentView.showContent()

    }

    override fun loadWord() {
        if (word.isNullOrEmpty()) {
            dismissIfShowing()
            return
        }

        val searchWord = word!!
        viewModel.message.setValue(searchWord)
        val listViewModel = viewModel.listViewModel
        // Takes the first matching row, or null when none matches.
        val nonDeletedVocabulary = listViewModel.databaseProvider.localDatabase.findFirstVocabularyByWord(searchWord)
        val vocabularyItem = nonDeletedVocabulary?.firstOrNull()
        AppInfo.getClassName(listViewModel)
        vocabularyItem?.id
        // The stored row is fresh only when the dictionary is open and the row was updated within
        // 604800000 ms. A row updated 8 days ago (691200000 ms) needs reloading, and Math.abs
        // means a timestamp that far in the future does too. When the dictionary is closed the row
        // is used as it is, and with no row at all a reload is needed.
        val needCloudData = if (vocabularyItem != null) {
            val localDatabase = listViewModel.databaseProvider.localDatabase
            val vocabularyId = vocabularyItem.id
            if (localDatabase.isExpiryCheckEnabled) {
                // Every read creates a new realm, so it is closed in finally even when the query
                // throws.
                val realm = localDatabase.realmManager.realm
                try {
                    val query = realm.where(VocabularyItem::class.java)
                    query.equalTo("id", vocabularyId)
                    val storedItem = query.findFirst()
                    // stored data older than 7 days needs a refresh
                    storedItem == null || Math.abs(System.currentTimeMillis() - storedItem.updateAt) > 604800000L
                } finally {
                    realm.close()
                }
            } else {
                false
            }
        } else {
            true
        }

        // Add search history
        val searchHistoryManager = listViewModel.historyProvider.get() as TextSearchHistoryManager
        // History is written before the branch, so each non-empty word is recorded whichever way
        // it loads; the cast throws if the center is some other type.
        TextSearchHistoryManager.addSearchHistory(searchHistoryManager, searchWord)

        // Completion is emitted first, then the word and its id are saved, and the id is emitted
        // last as the result.
        if (vocabularyItem != null && vocabularyItem.isValid && !needCloudData) {
            // use the stored vocabulary item
            AppInfo.getClassName(listViewModel)
            CommonUtils.loadRelation(listViewModel.resultState)
            // save the word
            val wordSaveViewModel = listViewModel.sourceA.get() as WordSaveViewModel
            wordSaveViewModel.saveItems(arrayListOf(searchWord))
            // save the vocabulary id
            val textSaveViewModel = listViewModel.sourceB.get() as TextSaveViewModel
            textSaveViewModel.saveTexts(arrayListOf(vocabularyItem.id))
            CommonUtils.emitSuccessByVocabId(listViewModel.resultState, vocabularyItem.id)
        } else {
            // loading mode
            AppInfo.getClassName(listViewModel)
            vocabularyItem?.id
            // The stored id, or null, is put into pageNumber after reset, so that reset cannot
            // clear it.
            var offset = vocabularyItem?.id
            val wordViewModel = listViewModel.controller.get() as WordViewModel2
            // reset data
            wordViewModel.reset()
            wordViewModel.pageNumber = offset
            if (AppInfo.isNetworkAvailable()) {
                // load from the network when it is available
                val wordLoader = WordLoader(wordViewModel, searchWord)
                // A forced request with a loader bound to this word.
                wordViewModel.load(true, wordLoader)
            } else {
                // load local data when the network is unavailable
                wordViewModel.loadLocal(wordViewModel.pageNumber)
            }
        }



        // Analytics
        if (tag != null) {
            // word is non-null here because of the guard at the top.
            AnalyticsSink.sendEvent(coreSettings, label, "show", word.toString(), source)
        }

        // Make Dialog Show in Bottom Dialog
        if (dialog?.window != null) {
            val window = dialog!!.window!!
            // LayoutParams
            window.setGravity(Gravity.BOTTOM)
            // The card is the screen's shorter side minus 32 dp wide and 186 dp high. If the
            // shorter side is 1080 px and 32 dp converts to 96 px, the card is 984 px wide.
            val width = with(LocaleUtils) { requireContext().getShorterSide() } - dpToPx(requireContext(), 32)
            val height = dpToPx(requireContext(), 186)
            val lp = FrameLayout.LayoutParams(width, height)
            viewBinding.rootLayout.setLayoutParams(lp)

            // WindowManager
            val windowManagerParams = WindowManager.LayoutParams()
            // The window's own attributes are copied first, so only y changes; with bottom gravity
            // it lifts the window 16 dp above the bottom edge.
            windowManagerParams.copyFrom(window.attributes)
            windowManagerParams.y = dpToPx(requireActivity(), 16)
            window.setAttributes(windowManagerParams)
        }

        // adjust scroll view to default state
        viewBinding.searchWordScrollView.post { viewBinding.searchWordScrollView.scrollTo(0, DEFAULT_STATE) }

    }

    override fun onDismiss() {
    }

    /**
     * Shows the no-result toast and then closes the dialog.
     */
    fun showNoResult() {
        AppInfo.getClassName(this)
        showToast(LocaleUtils.getLanguageResources().getString(R.string.dialog_search_word_no_result))
        dismissIfShowing()

    }

    override fun setScreenName() {
        // Every analytics event in this dialog carries this label.
        label = "dialog_search_text"
    }

    override fun getWidthMode() = 2

    override fun isFullScreen() = false

}

/** The quick lookup's names for its view model's stores and requests. */
private fun <T> Lazy<T>.get() = value
private val IntegerListViewModel.databaseProvider get() = database
/**
 * The singleton history center is wrapped in an already-initialized Lazy, so get() returns it
 * directly.
 */
private val IntegerListViewModel.historyProvider get() = lazyOf(CoreKit.getInstance().coreSearchHistoryCenter)
private val IntegerListViewModel.resultState get() = items
/** Whether the word is saved: its saved-flag row exists. */
private val Database.vocabularyDatabase get() = wordHelper
private fun WordHelper.findVocabularyById(id: Int) = contains(id)
/** The stored row is looked at only while the dictionary is open, in a realm of its own. */
private val LocalDatabase.isExpiryCheckEnabled get() = isOpen
/**
 * The dictionary database is taken from the CoreKit singleton and cast, and the cast throws for
 * any other type.
 */
private val LocalDatabase.realmManager get() = CoreKit.getInstance().coreDatabase as Database
private val Database.realm get() = createRealm()
/**
 * loadRelation only emits completion on the result subject.
 */
private fun CommonUtils.Companion.loadRelation(state: PublishSubject<ViewState<Int>>) = emitComplete(state)
private fun CommonUtils.Companion.emitSuccessByVocabId(state: PublishSubject<ViewState<Int>>, id: Int) = emitValue(state, id)
/** A lookup starts afresh; offline, the stored word id is the result. */
private fun WordViewModel2.reset() = resetState()
private fun WordViewModel2.load(force: Boolean, loader: WordLoader) = request(force, loader)
/**
 * loadLocal hands the given id, possibly null, straight to onResult.
 */
private fun WordViewModel2.loadLocal(id: Int?) = onResult(id)
