package app.model

/** A word's related texts, as [app.source.BookInfoFetcher] delivers them. */
typealias BookInfo = app.text.data.RelatedTextsData
