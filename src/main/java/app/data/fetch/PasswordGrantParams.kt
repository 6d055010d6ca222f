/*
 * Token-request form fields for the password grant: client_id from languageCode, client secret,
 * and the user's username and password.
 */
package app.data.fetch

import java.util.HashMap

class PasswordGrantParams(viewModel: LoginSession, username: String, password: String) : HashMap<String, String>() {

    init {
        put("client_id", viewModel.languageCode)
        put("client_secret", viewModel.clientSecret)
        put("grant_type", "password")
        put("username", username)
        put("password", password)
    }
}
