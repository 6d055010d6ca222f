package app.source

/** The history view model's source: the searches kept on the device (pool Realm). */
typealias SearchHistorySource = app.local.TextSearchHistoryLocalDataSource
