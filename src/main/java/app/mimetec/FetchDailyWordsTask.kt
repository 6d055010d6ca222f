package app.mimetec

import app.handler.LambdaHandler
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class FetchDailyWordsTask(val viewModel: MimeTecViewModel) : () -> Disposable {

    override fun invoke(): Disposable {
        // randomMimeTec and its database lookup run on the io scheduler. Results and errors
        // arrive on the main thread.
        return Flowable.fromCallable {
            viewModel.randomMimeTec()
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.cancellable = it }
                .subscribeBy(onError = { viewModel.handleThrowable(it) },
                        onNext = { viewModel.onResult(it) })
    }
}
