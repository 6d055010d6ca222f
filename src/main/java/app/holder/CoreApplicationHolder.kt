/*
 * Wraps the CoreApplication instance in one immutable, constructor-set reference.
 */
package app.holder

import app.base.CoreApplication

class CoreApplicationHolder(
    val coreApplication: CoreApplication
)
