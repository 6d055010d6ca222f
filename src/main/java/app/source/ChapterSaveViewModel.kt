package app.source

/** The request that saves words to the user's book ([app.mimetec.WordSaveViewModel.saveItems]). */
typealias ChapterSaveViewModel = app.mimetec.WordSaveViewModel
