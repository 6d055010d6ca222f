/*
 * Turns an ItemStore's items into scope-bound LiveData and derives three values from it.
 * ResultMapper maps each state to a PronunciationChallenge, and switchMap fetches the store's
 * vocabulary items and text extra-info entity for each new state. The derived LiveData are built
 * at construction, so the store and result LiveData exist as soon as the view model does. Calling
 * refresh reloads the store, and the derived values follow.
 */
package app.viewmodel2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import analytics.ResultMapper
import app.base.BaseViewModel
import app.livedata.toLiveData
import app.state.ItemStore
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import io.realm.RealmResults
import app.text.data.MimeTecData.Data.PronunciationChallenge
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class VocabularyViewModel : BaseViewModel() {

  private val repositoryLazy = lazy { ItemStore() }

  private val resultLazy = lazy { repository.items.toLiveData(scope) }
  val resultLiveData get() = resultLazy.value

  val vocabularyLiveData = Transformations.map(resultLiveData, ResultMapper) as MediatorLiveData<PronunciationChallenge?>

  val vocabularyItemLiveData = Transformations.switchMap(resultLiveData) { state ->
    repository.getVocabularyItems(state)
  } as MediatorLiveData<RealmResults<VocabularyItem>>

  val entityLiveData = Transformations.switchMap(resultLiveData) { state ->
    repository.getTextExtraInfo(state)
  } as MediatorLiveData<CoreTextExtraInfoEntity>

  /**
   * Null until an active observer lets switchMap fill the value, or when the item list is empty.
   */
  fun getVocabularyWord() = vocabularyItemLiveData.value?.firstOrNull()?.word

  fun getEntityId(): Int? {
    return entityLiveData.value?.let { entity ->
      if (entity.isValid) {
        entity.id
      } else {
        null
      }
    }
  }

  fun refresh() {
    repository.loader.refresh()
  }

  val repository get() = repositoryLazy.value

}
