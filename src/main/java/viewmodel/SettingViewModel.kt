package viewmodel

import app.base.BaseViewModel
import app.bus.BusRegistrar
import app.bus.NetworkStateEvent
import app.bus.PowerStateEvent
import app.livedata.toLiveData

/**
 * The settings tab's view model: useCases holds its requests (promotion portals, account
 * deletion); languageSupplier and modeSupplier tell of each content-language and dictionary-mode
 * change the bus carries.
 */
class SettingViewModel : BaseViewModel() {
    val useCases = ViewModelStore()
    val languageSupplier = BusRegistrar.bus.ofType(PowerStateEvent::class.java).toLiveData(scope)
    val modeSupplier = BusRegistrar.bus.ofType(NetworkStateEvent::class.java).toLiveData(scope)
    /** The states of the account deletion and of the promotion portals request. */
    val deleteAccountResult = useCases.textStateFlow.toLiveData(scope)
    val promotionsResult = useCases.contentStateFlow.toLiveData(scope)
}
