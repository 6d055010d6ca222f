package app.account

import app.core.CoreKitAccessor

/**
 * The account-deletion request: DeleteAccountCallback sends it through FetchFunction, and the
 * settings screen's ViewModelStore publishes its states.
 */
class DeleteAccountViewModel : CoreKitAccessor()
