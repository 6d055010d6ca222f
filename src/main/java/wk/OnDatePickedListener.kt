package wk

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.prefs.UserSessionStore
import org.garratra.mvvm.view.login.LoginActivity
import java.util.Calendar

/**
 * The register form's birthday picker: the picked date is shown in the birthday field and kept
 * on the view model for the registration.
 */
class OnDatePickedListener(private val activity: LoginActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        val birthday = UserSessionStore.dateFormat.format(date)
        activity.viewModel.birthday = birthday
        activity.viewBinding.tvRegisterBirthday.text = birthday
    }
}
