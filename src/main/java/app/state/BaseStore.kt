/*
 * An AppContainer subclass that adds no members or behavior of its own.
 */
package app.state

import app.data.AppContainer

class BaseStore : AppContainer()
