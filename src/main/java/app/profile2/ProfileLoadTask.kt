/*
 * Builds and starts the profile request: the view model's apiCall is chained into
 * ProfileUpdateTask, the work runs on the io scheduler and the results reach the main thread.
 */
package app.profile2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import java.io.File
import app.rx.flatMap

class ProfileLoadTask(
    private val owner: ProfileViewModel,
    private val userId: String? = null,
    private val authToken: String? = null,
    private val refreshToken: String? = null,
    private val cacheFile: File? = null,
    private val language: String? = null,
    private val dictionaryMode: String? = null,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val update = owner.apiCall().flatMap(
            ProfileUpdateTask(owner, userId, authToken, refreshToken, cacheFile, language, dictionaryMode, null)
        ).subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.io()).observeOn(MainThreadScheduler.mainThread())
        // Stores the subscription in owner.cancellable when it starts, so the view model holds a
        // handle to the running request.
        val response = update.doOnSubscribe { owner.cancellable = it }
        val result = response.subscribeBy(onError = ProfileErrorHandler(owner), onNext = ProfileLoadHandler(owner))
        // Returns the Disposable from subscribeBy.
        return result
    }
}
