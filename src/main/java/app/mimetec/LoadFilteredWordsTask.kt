/*
 * Chains EvraNorLambda and CompositeAction on the view model's flowable on the io scheduler, then
 * filters each SearchHistoryData on the main thread before onResult.
 */
package app.mimetec

import app.flow2.CompositeAction
import app.rx.EvraNorLambda
import app.text.data.TextInfoData
import app.text.data.SearchHistoryData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.flatMap

/**
 * keeps only the items that still exist in the local database.
 */
class LoadFilteredWordsTask(val viewModel: FilterViewModel) : () -> Disposable {

    override fun invoke(): Disposable {
        // The subscription is stored in viewModel.cancellable. Errors are printed first and then
        // passed to handleThrowable.
        return viewModel.asFlowable().flatMap(EvraNorLambda(viewModel, 1)).flatMap(CompositeAction(viewModel, 3))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.cancellable = it }
                .subscribeBy(onError = {
                    it.printStackTrace()
                    viewModel.handleThrowable(it)
                }, onNext = { it: SearchHistoryData ->
                    val filterList = ArrayList<TextInfoData>()
                    it.data.forEach { searchItem ->
                        val isExist = viewModel.getDatabase().localDatabase.containsVocabularyId(searchItem.id)
                        // The check runs in onNext, on the main thread, and keeps the original
                        // order. For ids 5, 8 and 9 with only 8 stored, data becomes [8]; with
                        // none stored, it becomes empty and onResult still runs.
                        if (isExist) filterList.add(searchItem)
                    }
                    it.data = filterList
                    viewModel.onResult(it)
                })
    }
}
