/*
 * Holds the delete-account response, an optional data object with a success flag.
 */
package account

import app.annotations.FieldAlias

data class DeleteUserAccountData(
    @FieldAlias("data") val data: Data?
) {
    data class Data(
        @FieldAlias("success") val success: Boolean
    )
}
