package app.presenter

import app.base.RequestController

/** A failed request's error, handled as every request's error is (handleThrowable). */
fun RequestController<*>.handleError(throwable: Throwable) = handleThrowable(throwable)
