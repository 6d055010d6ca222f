package app.rx

import app.core.CoreKitAccessor

/**
 * CombinedLoader drives this through the inherited apiCall, onResult and handleThrowable.
 */
class HomeViewModel : CoreKitAccessor() {

}
