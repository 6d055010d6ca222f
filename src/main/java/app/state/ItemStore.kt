package app.state

import androidx.lifecycle.LiveData
import app.data.AppContainer
import app.realm.ListResultWrapper
import app.realm.ResultWrapper
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import app.mimetec.MimeTecViewModel
import app.mimetec.TextSaveViewModel
import subjects.PublishSubject as StatePublisher
import app.text.data.MimeTecData
import state.ViewState

/**
 * Owns its ViewModels and exposes [items].
 */
class ItemStore : AppContainer() {

    /**
     * Built on first access; each callback holds this store, so every outcome emits into items.
     */
    val loader  by lazy {
        MimeTecViewModel().apply {
            onStart   = ItemClearAction(this@ItemStore)
            onSuccess = ItemSetAction(this@ItemStore) as (Any?) -> Unit
            onError   = ItemPairSetAction(this@ItemStore)
        }
    }

    /**
     * Not connected to items; nothing here gives it callbacks.
     */
    val filterSupplier  by lazy { TextSaveViewModel() }

    private val stateSupplier by lazy { StatePublisher<ViewState<MimeTecData>>() }

    val items get() = stateSupplier

    /**
     * The dictionary rows of the loaded word, one per definition; none until a word has loaded or
     * while the dictionary is not open.
     */
    fun getVocabularyItems(state: ViewState<MimeTecData>?): LiveData<RealmResults<VocabularyItem>>? {
        val data = (state as? ViewState.Success)?.data ?: return null
        val rows = loader.getDatabase().localDatabase.findVocabularyById(data.data.id) ?: return null
        return ResultWrapper(rows)
    }

    /** Whether the loaded word is saved: its extra-info row, null while there is none. */
    fun getTextExtraInfo(state: ViewState<MimeTecData>?): LiveData<CoreTextExtraInfoEntity>? {
        val data = (state as? ViewState.Success)?.data ?: return null
        val realm = loader.getDatabase().extraInfoRealm
        return ListResultWrapper(realm.where(CoreTextExtraInfoEntity::class.java).equalTo("id", data.data.id).findAllAsync())
    }
}
