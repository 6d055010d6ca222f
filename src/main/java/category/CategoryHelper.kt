package category

import app.data.DatabaseProvider

/**
 * Adds no members; all behaviour comes from DatabaseProvider.
 */
class CategoryHelper : DatabaseProvider()
