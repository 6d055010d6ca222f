package app.mimetec

import app.handler.LambdaHandler
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FetchDailyWordsTask(val viewModel: MimeTecViewModel) : () -> Disposable {

    override fun invoke(): Disposable {
        // randomMimeTec and its database lookup run on the io scheduler. Results and errors
        // arrive on the main thread.
        return Flowable.fromCallable {
            viewModel.randomMimeTec()
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(LambdaHandler(viewModel, 8))
                .subscribeBy(onError = { viewModel.onError(it) },
                        onNext = { viewModel.onResult(it) })
    }
}
