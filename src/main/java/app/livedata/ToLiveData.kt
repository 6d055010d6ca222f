package app.livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A LiveData that takes each item of this stream (on the main thread) until [disposables] is
 * cleared.
 */
fun <T : Any> Observable<T>.toLiveData(disposables: CompositeDisposable): MutableLiveData<T> {
    val liveData = MutableLiveData<T>()
    disposables.add(subscribe { liveData.value = it })
    return liveData
}
