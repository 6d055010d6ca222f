package app.fragment

import androidx.fragment.app.Fragment

/**
 * Root of the app's fragments, the type the Application's component injects.
 */
abstract class BaseFragment : Fragment()
