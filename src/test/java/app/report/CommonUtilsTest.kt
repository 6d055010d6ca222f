/*
 * Pushes states through a PublishSubject with CommonUtils' emit helpers and checks that toLiveData
 * maps each one to the matching ViewState while the CompositeDisposable still holds the
 * subscription.
 */
package app.report

import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.ViewState
import subjects.PublishSubject

/** A request's states reach the screen's LiveData until the view model clears its disposables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonUtilsTest {
    @Test
    fun requestStatesReachLiveDataUntilCleared() {
        val subject = PublishSubject<ViewState<String>>()
        val scope = CompositeDisposable()
        val liveData = CommonUtils.toLiveData(subject, scope)

        // Here emitComplete leaves the LiveData at Loading.
        CommonUtils.emitComplete(subject)
        assertTrue(liveData.value is ViewState.Loading)
        CommonUtils.emitValue(subject, "word")
        assertEquals("word", (liveData.value as ViewState.Success).data)
        CommonUtils.emitError(subject, -2, "offline")
        assertEquals(-2, (liveData.value as ViewState.Failure).code)

        // Clearing the scope disposes the subscription, so the later "late" value never reaches
        // the LiveData and the -2 failure stays.
        scope.clear()
        CommonUtils.emitValue(subject, "late")
        assertEquals(-2, (liveData.value as ViewState.Failure).code)
    }
}
