/*
 * Shows the home page's daily-word block, loading it through a VocabularyViewModel shared at
 * activity scope and updating the view from that model's LiveData. Click handlers read the current
 * word, entity id and date back from the same view model, send analytics, and open the detail
 * popup, the dated challenge page or the book dialog. A refresh is requested in three places: from
 * initViews, when the block is enabled without a successful result, and on resume when no rows are
 * cached. bindWord turns the RealmResults rows of one word into the headword, CEFR level,
 * pronunciations, audio and up to two definitions in the user's language. Because viewModel is
 * lateinit, initViewModel has to run before any listener, observer or lifecycle callback uses it.
 */
package org.garratra.mvvm.view.block.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import view.BaseView
import app.book.dialog.AddTextToBookDialog
import mapper.CefrMapper.Companion.toCoreCefr as toCefr
import app.tasks.DictionaryUtils.Companion.joinChineseDefinitionList
import app.tasks.DictionaryUtils.Companion.joinJapaneseDefinitionList
import app.bus.ModeEvent
import io.realm.RealmResults
import login.LoginDialog as LoginGate
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewBlockMimeTecBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import state.ViewState
import app.core3.debounceClicks
import app.core3.findHostActivity
import app.core3.getLanguageResources
import utils.LogUtils.logView as logi
import app.core3.observeLongClicks
import app.core3.setVisible
import app.viewmodel2.VocabularyViewModel

class MimeTecBlockView(context: Context, attrs: AttributeSet) : BaseView<ViewBlockMimeTecBinding>(context, attrs) {
    /**
     * Reading this before initViewModel assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VocabularyViewModel

    override fun initViewModel() {
        // The owner is the activity, so every view in that activity gets the same
        // VocabularyViewModel instance and the same LiveData.
        viewModel = ViewModelProvider(
            baseActivity!!,
            viewModelFactory
        )[(VocabularyViewModel::class.java)]
    }

    override fun setupClickListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener { viewModel.refresh() }

        //點擊整個區塊
        debounceClicks {
            // Clicks are ignored until a word has loaded.
            val word = viewModel.getVocabularyWord() ?: return@debounceClicks
            analyticsCenter.sendEvent(screenName, viewName, "click_word", word)

            activityCenter.openTextDetailPopup(findHostActivity(this)!!, viewName!!, word)  //打開單字詳情彈窗
        }

        //書本按鈕
        viewBinding.tvIconSave.debounceClicks {
            val activity = baseActivity!!
            // An unauthenticated user stops here, before any id lookup or analytics.
            val isOK = activity.checkLogin(LoginGate.LoginSource.MimeTec, LoginGate.LoginFeature.Save)
            if (!isOK) return@debounceClicks

            val textId = viewModel.getEntityId() ?: return@debounceClicks
            val saved = viewModel.isSelected(textId)
            // The value sent is the state after the toggle: a text that is already saved reports
            // "false".
            analyticsCenter.sendEvent(screenName, viewName, "click_save", (!saved).toString().lowercase())

            // The save button's selected state is not changed here; it is updated only by the
            // entityLiveData observer.
            viewModel.loadBooks(textId)
        }

        //長按來收藏值得收藏的詳情按鈕
        viewBinding.tvIconSave.observeLongClicks {
            val activity = baseActivity!!
            val isOK = activity.checkLogin(LoginGate.LoginSource.MimeTec, LoginGate.LoginFeature.Save)
            if (!isOK) return@observeLongClicks

            val textId = viewModel.getEntityId() ?: return@observeLongClicks

            analyticsCenter.sendEvent(screenName, viewName, "long_click_save", viewModel.getVocabularyWord())
            // If the component or the dialog is unavailable, the long click does nothing further.
            val fragment = baseActivityComponent?.getAddTextToBookDialog() ?: return@observeLongClicks
            AddTextToBookDialog.configure(fragment, "page_home", listOf(textId))
        }

        //挑戰詳情按鈕
        viewBinding.clPronunciationChallenge.debounceClicks {
            // Both a date and a word are needed; the row is visible only while vocabularyLiveData
            // holds a value.
            val date = viewModel.vocabularyLiveData.value?.date ?: return@debounceClicks
            val word = viewModel.getVocabularyWord() ?: return@debounceClicks
            analyticsCenter.sendEvent(screenName, viewName, "click_pronunciation_challenge", word)

            activityCenter.openDatedPage(baseActivity!!, screenName!!, date)
        }

        //語音點擊事件
        viewBinding.playerPronounceUs.setOnActionClickListener {
            // This only records analytics; the player's URL and TTS text are set in bindWord.
            val word = viewModel.getVocabularyWord() ?: return@setOnActionClickListener
            analyticsCenter.sendEvent(screenName, viewName, "click_pronounce", word)
        }
    }

    override fun observeViewModel() {
        // The observers are bound to the activity's lifecycle, not to this view's.
        viewModel.resultLiveData.observe(baseActivity!!, Observer { state ->
            viewBinding.sectionNetworkContentView.setViewState(state)
        })

        viewModel.vocabularyLiveData.observe(baseActivity!!, Observer { detail ->
            viewBinding.clPronunciationChallenge.setVisible(detail != null)
        })

        // Null emissions are skipped, so the last bound word stays on screen.
        viewModel.vocabularyItemLiveData.observe(baseActivity!!, Observer { wordInfo ->
            if (wordInfo != null) {
                bindWord(wordInfo)
            }
        })

        viewModel.entityLiveData.observe(baseActivity!!, Observer {
            // The emitted value is not used; selection is recomputed from the view model and is
            // false when there is no entity id.
            viewBinding.tvIconSave.isSelected = viewModel.getEntityId()?.let { id -> viewModel.isSelected(id) } ?: false
        })
    }

    override fun initScreenInfo() {
        // Every analytics event and navigation call in this view carries these names.
        screenName = "page_home"
        viewName = "daily_word"
    }

    override fun setupContentView() {
        viewBinding.sectionNetworkContentView.addContentView(viewBinding.llContent)
        viewBinding.sectionNetworkContentView.setNoResultHint(null)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        logi(this)
        if (!enabled) return

        // Any state other than Success, including null, Loading or an error, triggers a reload. A
        // block that loaded successfully is not fetched again when it is re-enabled.
        if (viewModel.resultLiveData.value !is ViewState.Success<*>) {
            viewModel.refresh()
        }
    }

    override fun onResume3() {
        logi(this)

        // Cached rows are rebound on resume, so a refresh happens only when nothing has loaded
        // yet.
        val wordInfo = viewModel.vocabularyItemLiveData.value
        if (null != wordInfo) {
            bindWord(wordInfo)
        } else {
            viewModel.refresh()
        }
    }

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
        // Only an enabled event with a current entity id saves that one text through the filter
        // supplier.
        if (!coreUserLoginEvent.enabled) return
        val textId = viewModel.getEntityId() ?: return

        viewModel.repository.filterSupplier.saveTexts(arrayListOf(textId))
    }

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        // This is the initial load, requested after the base view has set up its views.
        viewModel.refresh()
    }

    /** For the Java word observer, which binds the looked-up rows through it. */
    fun bindWordResults(wordInfo: RealmResults<VocabularyItem>) = bindWord(wordInfo)

    /**
     * The rows must not be empty: the headword comes from the first row, and first() with !! fails
     * otherwise.
     */
    private fun bindWord(wordInfo: RealmResults<VocabularyItem>) {
        val word = wordInfo.first()!!.word
        val cefr = wordInfo.firstOrNull()?.let { toCefr(it) }
        // Each value comes from the first row that has it, so the UK form, the US form and the mp3
        // can come from different rows.
        val pronunciationUK = wordInfo.firstOrNull { !it.pronunciationUk.isNullOrEmpty() }?.pronunciationUk
        val pronunciationUS = wordInfo.firstOrNull { !it.pronunciationUs.isNullOrEmpty() }?.pronunciationUs
        val mp3Link = wordInfo.firstOrNull { !it.pronunciationUsMp3.isNullOrEmpty() }?.pronunciationUsMp3

        viewBinding.tvCefr.coreCefr = cefr
        viewBinding.tvText.text = word
        // Null clears text left over from a previously bound word.
        viewBinding.tvPhoneticSymbolUs.text =
            if (!pronunciationUS.isNullOrEmpty()) {
                getLanguageResources().getString(R.string.fragment_text_detail_pronounce_us, pronunciationUS)
            } else {
                null
            }
        viewBinding.tvPhoneticSymbolUk.text =
            if (!pronunciationUK.isNullOrEmpty()) {
                getLanguageResources().getString(R.string.fragment_text_detail_pronounce_uk, pronunciationUK)
            } else {
                null
            }

        //語音檔
        viewBinding.playerPronounceUs.setVisible(!mp3Link.isNullOrEmpty())
        // With no mp3 link the player is hidden and its URL is set to null.
        viewBinding.playerPronounceUs.mediaUrl = mp3Link
        viewBinding.playerPronounceUs.initTts(word)

        //依使用者語言顯示釋義區塊
        viewBinding.clTWDefinition.setVisible(userInfo.isChinese())
        viewBinding.clJPDefinition.setVisible(userInfo.isJapanese())
        viewBinding.clENDefinition.setVisible(userInfo.isEnglish())
        // Parts of speech are sorted and de-duplicated. For example, rows tagged verb, noun, noun
        // give [noun, verb].
        val defaultPosList = wordInfo.map { it.pos }.sortedBy { it }.distinct().toList()
        // Chinese is checked first, then Japanese. Every other language falls to the English
        // branch, which also fills the English views while clENDefinition stays hidden for
        // non-English users.
        when {
            userInfo.isChinese() -> {
                // Both lines are reset first, so a word with one part of speech does not keep a
                // second line from the previous word.
                viewBinding.tvTWDefinition1.text = null
                viewBinding.tvTWDefinition2.text = null
                viewBinding.tvTWDefinition1.setVisible(false)
                viewBinding.tvTWDefinition2.setVisible(false)
                // Up to two parts of speech get one line each, written as the part of speech
                // followed by its joined Chinese definitions. A line is shown even when its
                // filtered list is empty.
                defaultPosList.take(2).forEachIndexed { index, pos ->
                    val items = wordInfo.filter { it.pos == pos }.filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                    val text = "$pos ${items.joinChineseDefinitionList()}"
                    when (index) {
                        0 -> {
                            viewBinding.tvTWDefinition1.text = text
                            viewBinding.tvTWDefinition1.setVisible(true)
                        }
                        1 -> {
                            viewBinding.tvTWDefinition2.text = text
                            viewBinding.tvTWDefinition2.setVisible(true)
                        }
                        else -> return@forEachIndexed
                    }
                }
            }
            userInfo.isJapanese() -> {
                viewBinding.tvJPDefinition1.text = null
                viewBinding.tvJPDefinition2.text = null
                viewBinding.tvJPDefinition1.setVisible(false)
                viewBinding.tvJPDefinition2.setVisible(false)
                // This mirrors the Chinese branch, using the Japanese definitions and views.
                defaultPosList.take(2).forEachIndexed { index, pos ->
                    val japaneseItems = wordInfo.filter { it.pos == pos }.filter { !it.japaneseDefinition.isNullOrEmpty() }
                    val text = "$pos ${japaneseItems.joinJapaneseDefinitionList()}"
                    when (index) {
                        0 -> {
                            viewBinding.tvJPDefinition1.text = text
                            viewBinding.tvJPDefinition1.setVisible(true)
                        }
                        1 -> {
                            viewBinding.tvJPDefinition2.text = text
                            viewBinding.tvJPDefinition2.setVisible(true)
                        }
                        else -> return@forEachIndexed
                    }
                }
            }
            else -> {
                viewBinding.tvEnDefinition1.text = null
                viewBinding.tvEnDefinition2.text = null
                viewBinding.clEnDefinition1.setVisible(false)
                viewBinding.clEnDefinition2.setVisible(false)
                // English definitions are not grouped by part of speech. The first two rows that
                // have one are shown in row order, without a part-of-speech prefix.
                wordInfo.filter { !it.englishDefinition.isNullOrEmpty() }.take(2).forEachIndexed { index, i ->
                    when (index) {
                        0 -> {
                            viewBinding.clEnDefinition1.setVisible(true)
                            viewBinding.tvEnDefinition1.text = i.englishDefinition
                        }
                        1 -> {
                            viewBinding.clEnDefinition2.setVisible(true)
                            viewBinding.tvEnDefinition2.text = i.englishDefinition
                        }
                    }
                }
            }
        }
    }

    /**
     * The block wraps its content vertically and fills the parent's width.
     */
    override val layoutHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
    override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val lifeCycleObserver: LifecycleObserver? get() = null

    override fun isEventBusEnabled(): Boolean = true

    companion object {
        /**
         * DEFAULT_STATE is defined from this value, so changing it changes both constants.
         */
        const val DEFAULT_POSITION = 0
        /** The name the Java observers read [DEFAULT_POSITION] by. */
        const val DEFAULT_STATE = DEFAULT_POSITION
    }
}
