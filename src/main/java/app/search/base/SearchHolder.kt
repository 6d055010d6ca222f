/*
 * Declares SearchHolder as a DatabaseProvider subclass that adds no members of its own.
 */
package app.search.base

import app.data.DatabaseProvider

class SearchHolder : DatabaseProvider()
