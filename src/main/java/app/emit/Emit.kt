package app.emit

import androidx.lifecycle.MutableLiveData
import app.livedata.toLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import state.ViewState

// Pushes a request's states into a state publisher; the publisher never completes, so it keeps
// taking states. The start of a request (emitComplete) is shown as Loading; emitLoading, which the
// book module's completion and result callbacks call, delivers its data as Success.

fun <T> Observer<ViewState<T>>.emitValue(value: T?) = onNext(ViewState.Success(value))

fun <T> Observer<ViewState<T>>.emitError(code: Int, message: String?) = onNext(ViewState.Failure(code, message))

fun <T> Observer<ViewState<T>>.emitComplete() = onNext(ViewState.Loading())

fun <T> Observer<ViewState<T>>.emitLoading(data: T?) = onNext(ViewState.Success(data))

@JvmName("emitValueTo")
fun <T> emitValue(target: Observer<ViewState<T>>, value: T?) = target.emitValue(value)

@JvmName("emitErrorTo")
fun <T> emitError(target: Observer<ViewState<T>>, code: Int, message: String?) = target.emitError(code, message)

@JvmName("emitCompleteTo")
fun <T> emitComplete(target: Observer<ViewState<T>>) = target.emitComplete()

/**
 * The same, called as `Emit.emitValue(target, value)` and so on; the value is not checked against
 * the publisher's type.
 */
@Suppress("UNCHECKED_CAST")
object Emit {
    fun emitValue(target: Observer<*>, value: Any?) = (target as Observer<Any>).onNext(ViewState.Success(value))

    fun emitError(target: Observer<*>, code: Int, message: String?) =
        (target as Observer<Any>).onNext(ViewState.Failure(code, message))

    fun emitComplete(target: Observer<*>) = (target as Observer<Any>).onNext(ViewState.Loading())

    fun <T : Any> toLiveData(source: Observable<T>, disposables: CompositeDisposable): MutableLiveData<T> =
        source.toLiveData(disposables)
}
