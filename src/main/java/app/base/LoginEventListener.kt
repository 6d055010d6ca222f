package app.base

/**
 * BaseView invokes all five once from initViews during construction; a view that does not react
 * to one keeps its empty body.
 */
interface LoginEventListener {
    fun onLogin() {}
    fun onLogout() {}
    fun onRegister() {}
    fun onProfileUpdated() {}
    fun onTokenRefreshed() {}
}
