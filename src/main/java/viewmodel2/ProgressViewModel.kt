package viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.profile.IntegerListViewModel
import app.livedata.toLiveData

class ProgressViewModel : BaseViewModel() {
    private val service by lazy { IntegerListViewModel() }
    val message = MutableLiveData<String>()

    val count by lazy { service.items.toLiveData(scope) }
    /**
     * Mapping count here forces the lazy service at construction. For example, a count of 3 gives
     * "3個檔案".
     */
    val titleCount = count.map { "${it}個檔案" }
    val status = count.map { "狀態" }
}
