package app.rx

import app.core.CoreKitAccessor

/**
 * CombinedLoader drives this through the inherited asFlowable, onResult and handleThrowable.
 */
class HomeViewModel : CoreKitAccessor() {

}
