package viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * The kit's view-model factory: builds each ViewModel through its no-argument constructor.
 */
open class ViewModelFactory : ViewModelProvider.NewInstanceFactory()
