package rl

import androidx.lifecycle.ViewModel
import viewmodel.CardViewModel

/**
 * The main screen's view model: the card view model, whose settings view model refetches the
 * profile when the screen opens, is made on first use.
 */
class MainViewModel : ViewModel() {
    val cardViewModel = lazy { CardViewModel() }
}
