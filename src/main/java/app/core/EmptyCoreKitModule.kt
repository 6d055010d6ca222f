/*
 * Declares a request controller typed to Void that adds no members.
 */
package app.core

import app.base.RequestController

class EmptyCoreKitModule : RequestController<Void>() {}
