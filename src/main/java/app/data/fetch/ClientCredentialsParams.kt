/*
 * Token-request form fields for the client credentials grant, with client_id taken from
 * languageCode.
 */
package app.data.fetch

import java.util.HashMap

class ClientCredentialsParams(viewModel: BaseAuthViewModel) : HashMap<String, String>() {

    init {
        put("client_id", viewModel.languageCode)
        put("client_secret", viewModel.clientSecret)
        put("grant_type", "client_credentials")
    }
}
