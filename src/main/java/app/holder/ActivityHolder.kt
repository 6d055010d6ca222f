/*
 * Wraps a CoreActivity of any type parameter in one immutable reference.
 */
package app.holder

import app.base.CoreActivity

class ActivityHolder(
    val activity: CoreActivity<*>
)
