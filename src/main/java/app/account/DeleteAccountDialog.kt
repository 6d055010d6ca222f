/*
 * A confirmation screen for deleting the user account: four checkboxes must all be checked before
 * the confirm button is enabled and recoloured, and a click then runs the caller's
 * onConfirmListener. The fourth item's text is HTML, and its link opens an internal web page whose
 * address depends on the build environment. initViews starts with every box unchecked and the
 * button disabled, and initListeners re-checks all four boxes on any change.
 */
package app.account

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.widget.Button
import app.base2.BaseActivity
import app.core3.debounceClick
import app.core3.getResourceByLanguage
import app.core3.parseHtml
import app.widget.bindCustomLinkStyle
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogDeleteUserAccountBinding

@SuppressLint("ValidFragment")
class DeleteAccountDialog : BaseActivity<DialogDeleteUserAccountBinding>() {

	/**
	 * The caller sets this; while it is null, tapping confirm does nothing.
	 */
	var onConfirmListener: (() -> Unit)? = null

	override fun initListeners() {
		viewBinding.tvCancel.debounceClick { dismissIfShowing() }
		viewBinding.tvItemContent4.bindCustomLinkStyle { schema ->
			if (schema != "vt://description") return@bindCustomLinkStyle
			// The page is titled with the delete-account title string. Its address comes from one
			// of three constant members, chosen by the production check, then the staging check,
			// then the fallback for any other environment.
			router.openInternalWeb(hostActivity!!, tag!!, getResourceByLanguage().getString(R.string.dialog_delete_user_account_title), constant.let {
				if (it.environment.isProduction()) it.v295a6b1966d3d909(it.context)
				else if (it.environment.isStaging()) it.v46a0bc3b323f0326(it.context)
				else it.v4781c94b90f4a7b5(it.context)
			}, false)
		}

		// All four boxes share one handler that reads every box again, so the order in which they
		// are ticked does not matter.
		viewBinding.firstCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
		viewBinding.secondCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
		viewBinding.thirdCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
		viewBinding.fourthCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
		viewBinding.btnConfirmDeleteAccount.debounceClick { onConfirmListener?.invoke() }
	}

	override fun onDismiss() {
	}

	override fun initData() {}

	override fun initViews() {
		// The text is parsed from HTML so that the link bound in initListeners exists in it.
		viewBinding.tvItemContent4.text = parseHtml(getResourceByLanguage().getString(R.string.dialog_delete_user_account_checkbox_item_4))

		viewBinding.firstCheckBox.isChecked = false
		viewBinding.secondCheckBox.isChecked = false
		viewBinding.thirdCheckBox.isChecked = false
		viewBinding.fourthCheckBox.isChecked = false
		// A fresh dialog therefore needs four new checks before confirm can be pressed.
		viewBinding.btnConfirmDeleteAccount.setConfirmButtonState(false)
	}

	override fun initObservers() {}

	override fun initPageName() {
		this.label = "dialog_delete_user_account"
	}

	override fun initArguments() {

	}

	override fun getWidthMode() = 2

	override fun isFullScreen() = true

	/**
	 * Background and isEnabled change together, so the red ed4f55 drawable appears only when
	 * clicks are accepted.
	 */
	fun Button.setConfirmButtonState(enabled: Boolean) {
		background = ContextCompat.getDrawable(context, if (enabled) R.drawable.background_ed4f55_corner_infinity else R.drawable.background_ffb9b0_corner_infinity)
		isEnabled = enabled
	}

	fun updateConfirmButton() {
		// For example, three boxes checked and the fourth unchecked gives false, so the button
		// stays disabled with the ffb9b0 background.
		val enabled = viewBinding.firstCheckBox.isChecked && viewBinding.secondCheckBox.isChecked && viewBinding.thirdCheckBox.isChecked && viewBinding.fourthCheckBox.isChecked
		viewBinding.btnConfirmDeleteAccount.setConfirmButtonState(enabled)
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
