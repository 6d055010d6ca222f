package app.handler

import androidx.fragment.app.Fragment

/**
 * A fragment without views that works for its activity; it is the one kind of restored fragment an
 * activity keeps.
 */
abstract class HandlerFragment : Fragment()
