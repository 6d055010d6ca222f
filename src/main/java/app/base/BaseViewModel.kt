/*
 * ViewModel holding lazily created state, chiefly a FilterState whose requestController and
 * selectionStore drive selection and filter requests. loadBooks and updateFilters follow one path.
 * They cancel the controller's current request, then report -2 through onFailure when there is no
 * network or -5 when no user is logged in, and otherwise hand the controller a request. Failures
 * arrive on the main thread through a one-item Flowable. The toggle and isSaved aliases route to
 * loadBooks and isSelected.
 */
package app.base

import app.analytics2.InstallAnalytics
import android.util.SparseArray
import androidx.lifecycle.ViewModel
import app.core3.AppInfo
import db.ToggleSelectionRequest
import db.UpdateFiltersRequest
import filter.FilterState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.notify.CoreKit
import selection.SelectionState

open class BaseViewModel : ViewModel() {
    // State holders with lazy initialization
    val filterStateHolder = lazy { FilterState() }
    val selectionStateHolder = lazy { SelectionState() }
    val itemStateHolder = lazy { SparseArray<Any>() }
    val bookStateHolder = lazy { SparseArray<Any>() }

    val disposableContainer = CompositeDisposable()
    val scope get() = disposableContainer

    // Cleanup
    override fun onCleared() {
        // clear disposes everything added so far but, unlike dispose, leaves the container usable.
        disposableContainer.clear()
    }

    fun loadBooks(id: Int) {
        val controller = getState().requestController
        // cancelRequest also marks the controller as loading and fires onStart, so each early exit
        // below must end through onFailure, which clears that state.
        controller.cancelRequest()

        if (!AppInfo.isNetworkAvailable()) {
            // The failure code is delivered on the main thread after this method has returned, not
            // synchronously.
            Flowable.just(-2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code -> controller.onFailure(code, null) }
            return
        }

        if (!controller.getCoreUserInfo().isLoggedIn()) {
            Flowable.just(-5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code -> controller.onFailure(code, null) }
            return
        }

        val ids = listOf(id)
        // Asks for the opposite of the current state: an id that is already selected is
        // unselected, and an unselected one is selected.
        val selected = !controller.selectionStore.isSelected(id)
        // request invokes the ToggleSelectionRequest at once and keeps the Disposable it returns;
        // passing true makes it register the controller's auth publisher.
        controller.request(true, ToggleSelectionRequest(controller, selected, ids, id))
    }

    fun updateFilters(metadata: List<Int>, includeInvisible: Boolean) {
        val controller = getState().requestController
        controller.cancelRequest()

        if (!AppInfo.isNetworkAvailable()) {
            Flowable.just(-2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code -> controller.onFailure(code, null) }
            return
        }

        if (!controller.getCoreUserInfo().isLoggedIn()) {
            Flowable.just(-5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code -> controller.onFailure(code, null) }
            return
        }

        // includeInvisible and metadata go unchanged to UpdateFiltersRequest, which request
        // invokes in the same way.
        controller.request(true, UpdateFiltersRequest(controller, includeInvisible, metadata))
    }

    fun getCoreAnalyticsCenter(): InstallAnalytics {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreAnalyticsCenter
    }

    fun getState(): FilterState {
        return filterStateHolder.value
    }

    fun isSelected(itemId: Int): Boolean {
        return getState().selectionStore.isSelected(itemId)
    }

    /**
     * The names the word screens save or unsave a text under, and read its saved state by.
     */
    fun toggleSelected(id: Int) = loadBooks(id)

    fun toggleSaved(id: Int) = loadBooks(id)

    fun toggleCollect(id: Int) = loadBooks(id)

    fun isSaved(id: Int) = isSelected(id)
}
