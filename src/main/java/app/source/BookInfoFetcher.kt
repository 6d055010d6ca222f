package app.source

/** The request for a word's related texts ([app.mimetec.SaveWordTask]). */
typealias BookInfoFetcher = app.mimetec.WordViewModel
