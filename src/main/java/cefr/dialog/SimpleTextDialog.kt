/*
 * Shows a title, a message and up to two action labels, taken from four nullable string fields.
 * setTextResources fills those fields by resolving string ids through
 * LocaleUtils.getLanguageResources. setupViews copies the fields into the views, so they must be
 * set before it runs to appear. The positive and negative labels call confirm() and cancel()
 * through debounced clicks.
 */
package cefr.dialog

import androidx.annotation.StringRes
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.setDebouncedClick
import app.core3.setVisible
import org.garratra.dict.databinding.DialogSimpleTextBinding

class SimpleTextDialog : BaseActivity<DialogSimpleTextBinding>() {

    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null

    override fun onShow() {

    }
    override fun onHidden() {

    }
    override fun onDismiss() {

    }

    override fun setupListeners() {
        viewBinding.tvActionPositive.setDebouncedClick { confirm() }
        viewBinding.tvActionNegative.setDebouncedClick { cancel() }
    }

    override fun onInit() {

    }

    override fun getWidthMode(): Int =
        2
    override fun isFullScreen(): Boolean =
        false

    override fun onCreated() {

    }

    override fun setupViews() {
        // These locals shadow the fields, which is why the fields are read through this below; a
        // null or empty string gives false.
        val title = !title.isNullOrEmpty()
        val positiveText = !positiveText.isNullOrEmpty()
        val negativeText = !negativeText.isNullOrEmpty()

        viewBinding.tvTitle.setVisible(title)
        viewBinding.tvActionPositive.setVisible(positiveText)
        viewBinding.tvActionNegative.setVisible(negativeText)

        viewBinding.tvTitle.text = this.title
        // The message has no visibility flag and is assigned even when null.
        viewBinding.tvContent.text = this.message
        viewBinding.tvActionPositive.text = this.positiveText
        viewBinding.tvActionNegative.text = this.negativeText
    }

    /**
     * A null id sets its field to null, replacing any earlier value.
     */
    fun setTextResources(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes positiveText: Int?,
        @StringRes negativeText: Int?
    ) {
        this.title = title?.let { LocaleUtils.getLanguageResources().getString(it) }
        this.message = message?.let { LocaleUtils.getLanguageResources().getString(it) }
        this.positiveText = positiveText?.let { LocaleUtils.getLanguageResources().getString(it) }
        this.negativeText = negativeText?.let { LocaleUtils.getLanguageResources().getString(it) }
    }
}
