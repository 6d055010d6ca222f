/*
 * Declares a popup base type with only DatabaseProvider's inherited behavior.
 */
package app.popup.base

import app.data.DatabaseProvider

class PopupBase : DatabaseProvider()
