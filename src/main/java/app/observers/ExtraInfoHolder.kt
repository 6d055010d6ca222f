/*
 * View model that lazily creates a BookModule and a SparseArray of BookExtraInfo result wrappers,
 * each built once on first access by its factory object. getExtraInfoCache returns the same
 * SparseArray on every call, so its entries last as long as this holder.
 */
package app.observers

import android.util.SparseArray
import app.base.BaseViewModel as BaseModel
import app.book.BookModule
import app.realm.ListResultWrapper
import org.garratra.mvvm.model.data.database.user.BookExtraInfo

class ExtraInfoHolder : BaseModel() {
  val lazyCache = lazy(CacheFactory)
  val sparseArrays = lazy(SparseArrayFactory)

  private object CacheFactory : Function0<BookModule> {
    override fun invoke(): BookModule = BookModule()
  }

  private object SparseArrayFactory : Function0<SparseArray<ListResultWrapper<BookExtraInfo>>> {
    override fun invoke(): SparseArray<ListResultWrapper<BookExtraInfo>> = SparseArray()
  }

  fun getExtraInfoCache(): SparseArray<ListResultWrapper<BookExtraInfo>> {
    return sparseArrays.value
  }
}
