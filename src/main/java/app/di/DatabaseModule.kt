package app.di

/**
 * Module handed to AppComponent2 for the database provider, which builds the Database itself.
 */
class DatabaseModule
