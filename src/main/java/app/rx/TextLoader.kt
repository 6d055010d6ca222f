/*
 * Starts the TextViewModel load. Each emission passes through SyncLambda and then LambdaHandler.
 * The resulting CoreTextData list is mapped, in order, into TextInfoData for onResult, the
 * Disposable is kept in viewModel.cancellable, and errors go to handleThrowable.
 */
package app.rx

import app.handler.LambdaHandler
import app.text.data.TextInfoData
import com.midalia.core.mvvm.model.data.text.CoreTextData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TextLoader(private val viewModel: TextViewModel) : () -> Disposable {

    /**
     * Subscribing and unsubscribing run on Schedulers.io(). Results are observed on AndroidSchedulers.mainThread().
     */
    override operator fun invoke(): Disposable = viewModel.asFlowable()
            .flatMap(SyncLambda(viewModel, 0))
            .flatMap(LambdaHandler(viewModel, 0))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribe({ it: List<CoreTextData> ->
        val infoDataList: MutableList<TextInfoData> = ArrayList<TextInfoData>(it.size)
        for (d in it) {
            // A null text becomes "", so each TextInfoData gets a non-null text. The list is
            // presized to the input, one entry per element.
            infoDataList.add(TextInfoData(d.id, d.text ?: ""))
        }
        viewModel.onResult(infoDataList)
    }, {
        viewModel.handleThrowable(it)
    })
}
