package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.cache.DeepLinkHandler
import com.midalia.core.mvvm.model.data.link.DeepLinkData

/**
 * The dynamic-link screen's view model: the link it was opened with ([linkUri]) is parsed by
 * app.cache.DeepLinkHandler into the destination [moveTextLiveData] carries.
 */
open class DynamicLinkViewModel : BaseViewModel() {
    @JvmField
    val linkUri = MutableLiveData<Uri?>()

    /** Takes the link the intent names. */
    val uriHandler: DynamicLinkViewModel
        get() = this

    fun handle(uri: Uri?) {
        linkUri.value = uri
    }

    val moveTextLiveData: LiveData<DeepLinkData> =
        linkUri.map { DeepLinkHandler(this).apply(it) as DeepLinkData }
}
