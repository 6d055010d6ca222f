/*
 * Loads the course list through WordListFunction and reports the result to PageViewModel on the
 * main thread. Errors go to handleThrowable.
 */
package app.enroll

import app.bus.TabSelectionHandler
import app.data.fetch.WordListFunction
import app.error.Strings
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap
import course.model.CourseResponse

internal class EnrollFlow(private val viewModel: PageViewModel) : () -> Any {

    /**
     * Each call subscribes to the view model's flowable, runs the fetch on the io scheduler and
     * returns the subscription.
     */
    override fun invoke(): Any = viewModel.asFlowable()
        .flatMap(WordListFunction(viewModel, 2))
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(TabSelectionHandler(viewModel, 4)).subscribeBy(onError = { viewModel.handleThrowable(it) }, onNext = { it: CourseResponse ->
            // 接口成功
            val courseEntity = it.courses
            if (courseEntity != null) {
                // 后端有数据
                if (it.courses!!.isNotEmpty()) {
                    // onResult is reached only when the response has at least one course. A null
                    // list and an empty list both report failure code -1.
                    viewModel.onResult(it)
                } else {
                    viewModel.onFailure(-1, Strings.getMessage(-1))
                }
            } else {
                viewModel.onFailure(-1, Strings.getMessage(-1))
            }
        })
}
