package app.remote

/** The request for the video captions that use a word ([app.caption.data.LoadCaptionsTask]). */
typealias BookRetrieve = app.caption.data.CaptionPresenter
