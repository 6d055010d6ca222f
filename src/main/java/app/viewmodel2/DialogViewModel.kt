package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import share.link.ShareLinkPresenter

/**
 * The promotion dialogs' link request: [shareLink] asks for a short link and [entries] emits once
 * it is answered, with the link, or null when the request failed.
 */
class DialogViewModel : ViewModel() {

    val entries = MutableLiveData<String?>()

    private val presenter = ShareLinkPresenter().apply {
        this.callback = { link: String -> entries.value = link }
        onError = { _, _ -> entries.value = null }
    }

    fun shareLink(link: String, utmSource: String?, utmMedium: String?, utmCampaign: String?) =
        presenter.shareLink(link, utmSource, utmMedium, utmCampaign)
}
