/*
 * Runs a word lookup and exposes its results as chains of LiveData. Setting word re-runs, through
 * switchMap, a query for matching vocabulary entries; that list is mapped to a word id, the id to
 * a string, and the string through CoreTextSwitchMapper to a saved text row. lookupWord drives one
 * lookup: it sets the word, records the first matching entry's id, asks for the word to be saved
 * when it is missing or stale, saves texts under that id, then restarts the lookup and caption
 * requests. The BookViewModel behind the queries and fetchers is created lazily on first use.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.bus.TabSelectionHandler
import app.caption.data.CaptionPresenter
import app.caption.data.LoadCaptionsTask
import app.emit.Emit as CommonUtils
import app.core3.AppInfo
import app.core3.LocaleUtils
import app.mimetec.SaveWordTask
import app.mimetec.TextSaveViewModel
import app.mimetec.WordSaveViewModel
import app.lookup.CoreTextSwitchMapper
import app.mapper.WordMappers
import app.base.BaseViewModel
import app.notify.CoreKit
import app.browser.WrappedCallback
import app.text.data.RelatedTextsData
import textstack.TextStackData
import app.viewmodel.BookViewModel
import app.realm.ResultWrapper
import state.ViewState
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import io.realm.Case
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import java.util.ArrayList

class VocabularyLookupViewModel : BaseViewModel() {

    val kit: BookViewModel
        get() = kitLazy.value

    private val lookupPageSize: Int

    private val wordList: LiveData<RealmResults<VocabularyItem>> get() = wordListLazy.value
    val results: LiveData<ViewState<RelatedTextsData>> get() = resultsLazy.value

    private val kitLazy: kotlin.Lazy<BookViewModel> = lazy {
        BookViewModel()
    }

    private val wordListLazy: kotlin.Lazy<LiveData<RealmResults<VocabularyItem>>> = lazy {
        // Each new word value replaces the previous query with a fresh wrapped result for that
        // word.
        Transformations.switchMap(this.word) { ResultWrapper(this.kit.database.local.findVocabularyListByWord(it)) }
    }
    private val resultsLazy: kotlin.Lazy<LiveData<ViewState<RelatedTextsData>>> = lazy {
        // Built from kit.bookInfoState and this view model's scope on first read.
        CommonUtils.toLiveData(
            this.kit.bookInfoState, this.scope
        )
    }

    val wordIdLive: LiveData<Int>
    val coreTextIdLive: LiveData<String>
    private val coreTextExtraInfoLive: LiveData<CoreTextExtraInfoEntity>
    /** The looked-up text's saved-flag row, which the review dialog's save icon shows. */
    val coreTextExtraInfo: LiveData<CoreTextExtraInfoEntity> get() = coreTextExtraInfoLive

    val pendingItems: ArrayList<TextStackData> = ArrayList()

    val selectedVocabularyId: MutableLiveData<Int> = MutableLiveData()

    /**
     * The looked-up word's pronunciation challenge, which the detail screen shows and opens. No
     * request in this code fetches a challenge for a word, so it stays empty (the section hidden).
     */
    val pronunciationChallenge: MutableLiveData<app.promotion.ResultWrapper.Success?> = MutableLiveData()
    @get:JvmName("getWordData")
    val word: MutableLiveData<String> = MutableLiveData()

    /**
     * Other names the screens read: the looked-up entries, the word, and the word and saved text id
     * now shown.
     */
    val resultsLive: LiveData<RealmResults<VocabularyItem>> get() = wordList
    val wordLive: MutableLiveData<String> get() = word
    val realmWord: String? get() = getWord()
    val textId: Int? get() = getCoreTextId()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val searching: MutableLiveData<Boolean> = MutableLiveData()
    val resultCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * Must stay below the declaration of word: reading wordList here forces wordListLazy, whose
     * switchMap reads word, and property initialisers and init blocks run in declaration order.
     * Throws if CoreKit has not been initialised.
     */
    init {
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize MidaLia Core Kit before use it.")
        // 40 dp converted to pixels using the app context.
        lookupPageSize = LocaleUtils.dpToPx(coreKit.appContext, 40)

        val vocabularyItemIdLive =
            Transformations.map(this.wordList, TabSelectionHandler.lookupMapper)
        this.wordIdLive =
            Transformations.map(this.wordList, WordMappers.wordIdMapper)
        // The core text id is the first looked-up entry's id (a text card reads both rows by one
        // id), and coreTextExtraInfoLive follows it. LiveData transformations only compute while observed,
        // so getCoreTextId returns null until something observes the chain.
        this.coreTextIdLive =
            Transformations.map(this.wordIdLive) { it?.toString() }
        this.coreTextExtraInfoLive =
            Transformations.switchMap(this.coreTextIdLive, CoreTextSwitchMapper(
                this, 7
            )
            )
    }

    fun getVocabularyItem(i: Int): RealmResults<VocabularyItem>? {
        return this.kit.database.local.findVocabularyById(i)
    }

    fun getWord(): String? {
        return this.word.value
    }

    fun getCoreTextId(): Int? {
        return this.coreTextExtraInfoLive.value?.id
    }

    /**
     * A missing count is treated as zero.
     */
    fun isResultCountZero(): Boolean {
        if (this.resultCount.value != null) {
            return this.resultCount.value == 0
        }
        return true
    }

    /**
     * True only when the latest state is ViewState.Success; null or any other state gives false.
     */
    fun hasSuccessResult(): Boolean {
        if (results.value == null) {
            return false
        }
        if (!(results.value is ViewState.Success<*>)) {
            return false
        }
        return true
    }

    /**
     * Does nothing while word is null. Cancels the fetcher's in-flight request before issuing a
     * new SaveWordTask for the word; the !! throws if bookInfoFetcher is null.
     */
    fun requestLookup() {
        if (this.word.value != null) {
            val s = this.word.value!!
            val bookInfoFetcher = this.kit.bookInfoFetcher
            val fetcher = bookInfoFetcher
            fetcher!!.cancelRequest()
            fetcher.request(true, SaveWordTask(fetcher, s))
        }
    }

    fun lookupWord(word: String) {
        this.word.value = word
        var vocabularyItem = kit.database.local.findVocabularyListByWord(word)?.firstOrNull()
        val vocabularyId = vocabularyItem?.id
        selectedVocabularyId.value = vocabularyId
        val className = AppInfo.getClassName(this)
        var shouldSaveWord = false
        val local = kit.database.local

        // When the local store is closed this step is skipped and the word is not saved.
        if (local.isOpen) {
            // This second query matches the word case-insensitively. Math.abs also counts an
            // updateAt in the future as stale; an entry updated eight days ago gives 691200000 ms,
            // above 604800000, so it is saved.
            vocabularyItem =
                local.realmProvider.realm.where(VocabularyItem::class.java).equalTo("word", word, Case.INSENSITIVE)
                    .findFirst()
            // Entries missing or older than seven days are fetched again
            shouldSaveWord =
                (vocabularyItem == null) || Math.abs(System.currentTimeMillis() - vocabularyItem.updateAt) > 604800000
        }

        if (shouldSaveWord) {
            (this.kit.bookStore as WordSaveViewModel).saveItems(arrayListOf(word))
        }
        // Reads back the id set above, so texts are saved under the entry from
        // findVocabularyListByWord, not the one found by the where query.
        val previousVocabularyItemId = selectedVocabularyId.value
        val classnameAgain = AppInfo.getClassName(this)

        previousVocabularyItemId?.let {
            (this.kit.bookSource as TextSaveViewModel).saveTexts(arrayListOf(previousVocabularyItemId))
        }

        requestLookup()
        // Non-null because lookupWord set it at the start.
        val word = this.word.value!!
        // The cast throws unless bookFetcher is a CaptionPresenter; as in requestLookup, any
        // pending request is cancelled before the new one.
        val fetcher = (this.kit.bookFetcher as CaptionPresenter)
        fetcher.apply {
            cancelRequest()
            request( true, LoadCaptionsTask(this, word))
        }
    }
}
