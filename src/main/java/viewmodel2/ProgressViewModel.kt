package viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import app.realm.ListResultWrapper
import app.realm.ResultWrapper
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import state.ViewState
import app.base.BaseViewModel
import app.profile.IntegerListViewModel
import app.livedata.toLiveData

class ProgressViewModel : BaseViewModel() {
    private val service by lazy { IntegerListViewModel() }
    @JvmField
    val message = MutableLiveData<String>()

    val count by lazy { service.items.toLiveData(scope) }
    /** The lookup's requests and their state, as the quick lookup dialog reads them. */
    val listViewModel: IntegerListViewModel get() = service
    /**
     * Switching on count here forces the lazy service at construction. For the word id a lookup
     * gives: its dictionary rows, and its saved-flag row (what the dialog's word view and save icon show).
     */
    val titleCount: LiveData<RealmResults<VocabularyItem>> = Transformations.switchMap(count) { (it as? ViewState.Success<Int>)?.data?.let(service.database.localDatabase::findVocabularyById)?.let(::ResultWrapper) }
    val status: LiveData<CoreTextExtraInfoEntity> = Transformations.switchMap(count) { (it as? ViewState.Success<Int>)?.data?.let { id -> ListResultWrapper(service.database.extraInfoRealm.where(CoreTextExtraInfoEntity::class.java).equalTo("id", id).findAllAsync()) } }
}
