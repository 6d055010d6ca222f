package app.source

/** The request that saves texts to the user's book ([app.mimetec.TextSaveViewModel.saveTexts]). */
typealias BookSaveViewModel = app.mimetec.TextSaveViewModel
