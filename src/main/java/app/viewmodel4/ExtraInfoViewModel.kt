/*
 * Looks up vocabulary entries and saved text rows by integer id and hands their live results to
 * callbacks tied to an activity's lifecycle. Each id's query is wrapped once and kept in a
 * SparseArray, so later calls for the same id reuse the same LiveData instead of running a new
 * query. Before attaching a callback, the observe methods drop every observer that owner already
 * has on that LiveData, so a repeated call replaces the callback rather than stacking it. The
 * store behind the queries is built lazily on first use.
 */
package app.viewmodel4

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.CoreActivity
import app.base.BaseViewModel
import app.realm.ListResultWrapper
import app.realm.ResultWrapper
import app.state.BaseStore
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo

class ExtraInfoViewModel : BaseViewModel() {
    /**
     * Reading this forces repositoryLazy, so the first observe call is what creates the store.
     */
    val database: BaseStore get() = repositoryLazy.value
    private val vocabularyItems: SparseArray<ResultWrapper<VocabularyItem>> = SparseArray()
    val videoExtraInfos: SparseArray<ListResultWrapper<VideoExtraInfo>> = SparseArray()
    val captionDetailExtraInfos: SparseArray<ListResultWrapper<CaptionDetailExtraInfo>> = SparseArray()
    val pronunciationChallengeExtraInfos: SparseArray<ListResultWrapper<PronunciationChallengeExtraInfo>> = SparseArray()
    private val coreTextExtraInfos: SparseArray<ListResultWrapper<CoreTextExtraInfoEntity>> = SparseArray()

    private val repositoryLazy: kotlin.Lazy<BaseStore> = lazy {
        BaseStore()
    }

    fun observeVocabularyItem(owner: CoreActivity<*>, id: Int, callback: (RealmResults<VocabularyItem>) -> Unit) {
        val wrappedResult: LiveData<RealmResults<VocabularyItem>> =
            if (vocabularyItems.indexOfKey(id) >= 0) {
                vocabularyItems.get(id)
            } else {
                ResultWrapper(database.database.local.findVocabularyById(id)).also {
                    vocabularyItems.put(id, it)
                }
            }

        // Clears this owner's earlier observers, so calling again with the same owner and id
        // leaves one callback attached, not two.
        wrappedResult.removeObservers(owner)
        wrappedResult.observe(owner, Observer<RealmResults<VocabularyItem>> { vocabularyItem ->
            callback(vocabularyItem)
        })
    }

    /**
     * The names the text cards observe a row's entries and its saved state under.
     */
    fun observeTextInfo(owner: CoreActivity<*>, id: Int, callback: (RealmResults<VocabularyItem>) -> Unit) =
        observeVocabularyItem(owner, id, callback)

    fun observeSavedState(owner: CoreActivity<*>, id: Int, callback: (CoreTextExtraInfoEntity?) -> Unit) =
        observeCoreTextExtraInfo(owner, id, callback)

    fun observeCoreTextExtraInfo(owner: CoreActivity<*>, id: Int, callback: (CoreTextExtraInfoEntity?) -> Unit) {
        val wrappedResult: LiveData<CoreTextExtraInfoEntity> =
            if (coreTextExtraInfos.indexOfKey(id) >= 0) {
                coreTextExtraInfos.get(id)
            } else {
                ListResultWrapper(database.database.coreTextLocal.findCoreTextExtraInfoById(id)).also {
                    coreTextExtraInfos.put(id, it)
                }
            }

        wrappedResult.removeObservers(owner)
        wrappedResult.observe(owner, Observer<CoreTextExtraInfoEntity> { textExtraInfo ->
            callback(textExtraInfo)
        })
    }
}
