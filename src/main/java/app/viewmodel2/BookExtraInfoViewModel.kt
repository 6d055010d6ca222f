package app.viewmodel2

import android.util.SparseArray
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.send
import app.base.BaseViewModel
import app.book.BookModule
import app.book.database
import app.core.CoreKitAccessor
import app.livedata.toLiveData
import app.mimetec.TextSaveViewModel
import app.realm.ListResultWrapper
import io.reactivex.rxjava3.functions.Function
import org.garratra.mvvm.model.data.database.user.BookExtraInfo
import state.ViewState

/**
 * Keeps one ListResultWrapper per book id, created on first observation and reused afterwards.
 */
class BookExtraInfoViewModel : BaseViewModel() {

  private val manager get() = managerLazy.value

  private val managerLazy = lazy { BookModule() }

  /**
   * SparseArray keyed by book id; this class never removes entries.
   */
  private val liveDataMap: Lazy<SparseArray<ListResultWrapper<BookExtraInfo>>> = lazy { SparseArray() }
  private val bookInfoLazy = lazy {
    manager.booksListState.toLiveData(scope)
  }

  /** The book list state that [updateBookIds] refreshes, as LiveData. */
  val bookExtraInfoList get() = bookInfoLazy.value

  private val textSaver by lazy { TextSaveViewModel() }

  /** The book's review questions as JSON, or the request's failure: what [requestReviewQuestions] gets. */
  val reviewQuestions = MutableLiveData<ViewState<String>>()

  private val reviewRequest by lazy {
    CoreKitAccessor().apply {
      onSuccess = { reviewQuestions.value = ViewState.Success(it.toString()) }
      onError = { code, message -> reviewQuestions.value = ViewState.Failure(code, message) }
    }
  }

  /** Asks for [bookId]'s review questions; the endpoint is a hidden string the code does not name, so it is the version-3 base. */
  fun requestReviewQuestions(bookId: Int) = reviewRequest.send(Function<String, Any> {
    reviewRequest.getBridge().getBookApi().getReviewQuestions(reviewRequest.getConstant().getApiBaseUrl(3), reviewRequest.getRequestParams(null), hashMapOf("bookId" to bookId))
  })

  fun getManagerOf(bookId: Int): BookExtraInfo? = getBookExtraInfo(bookId)

  /** Saves [textIds] to the user's book; the saved-texts event tells the screen. */
  fun saveTexts(textIds: List<Int>, isUserAddToBook: Boolean) = textSaver.saveTexts(ArrayList(textIds))

  fun getLiveDataMap(): SparseArray<ListResultWrapper<BookExtraInfo>> {
    return liveDataMap.value
  }

  fun getBookExtraInfo(bookId: Int): BookExtraInfo? {
    // Returns null when the DAO yields no row for this id.
    return manager.database.extraInfoDao().getById(bookId).firstOrNull()
  }

  fun updateBookIds(bookIds: List<Int>?) {
    manager.booksRepo.updateBookIds(bookIds)
  }

  fun observeBookExtraInfo(owner: LifecycleOwner, bookId: Int, observer: ((BookExtraInfo) -> Unit)?) {
    (if (getLiveDataMap().indexOfKey(bookId) >= 0) {
      getLiveDataMap().get(bookId)
    } else {
      val result = ListResultWrapper(manager.database.extraInfoDao().getById(bookId))

      getLiveDataMap().put(bookId, result)

      result
    }).also { liveData ->
      liveData.removeObservers(owner)
      // With a null observer, updates are received but ignored.
      liveData.observe(owner, Observer { t -> observer?.invoke(t) })
    }
  }

}
