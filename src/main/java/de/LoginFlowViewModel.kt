package de

import app.base.BaseViewModel
import app.base.CoreActivity
import app.livedata.toLiveData
import app.login.LoginViewModel

/**
 * The login screen's view model. Email login and registration run through LoginViewModel's
 * LoginSession, Facebook and Google through its social sessions; each one's states reach
 * liveData.
 */
class LoginFlowViewModel : BaseViewModel() {
    val useCases = LoginViewModel()
    val liveData = useCases.loginLiveData.toLiveData(scope)
    var gender: String? = null
    var birthday: String? = null

    /** Receives the Facebook login's activity result. */
    val safeLoginViewModel get() = useCases.facebookController

    fun loginViaEmail(email: String, password: String) {
        val session = useCases.loginController
        session.username = email
        session.password = password
        session.loadType = 1
        session.requestAuthData()
    }

    fun registerViaEmail(name: String, email: String, password: String) {
        val session = useCases.loginController
        session.name = name
        session.email = email
        session.password = password
        session.gender = gender
        session.birthday = birthday
        session.loadType = 2
        session.requestAuthData()
    }

    fun loginWithFacebook(activity: CoreActivity<*>) {
        val session = useCases.facebookController
        session.activity = activity
        session.loadType = 3
        session.requestAuthData()
    }

    fun loginWithGoogle(activity: CoreActivity<*>) {
        val session = useCases.googleController
        session.activity = activity
        session.loadType = 4
        session.requestAuthData()
    }
}
