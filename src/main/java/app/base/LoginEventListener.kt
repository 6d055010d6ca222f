package app.base

/**
 * BaseView invokes all five once from initViews during construction.
 */
interface LoginEventListener {
    fun onLogin()
    fun onLogout()
    fun onRegister()
    fun onProfileUpdated()
    fun onTokenRefreshed()
}
