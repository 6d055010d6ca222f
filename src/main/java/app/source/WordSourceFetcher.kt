package app.source

/** The request for a text's example captions ([app.mimetec.TextViewModel.requestText]). */
typealias WordSourceFetcher = app.mimetec.TextViewModel
