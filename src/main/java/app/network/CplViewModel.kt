package app.network

import app.base.BaseViewModel
import app.cpl.CplHolder
import app.livedata.toLiveData

/**
 * The post-register form's view model: primaryRequest carries the course list, secondaryRequest
 * the enrolment's result.
 */
class CplViewModel : BaseViewModel() {
    val repository = CplHolder()
    val primaryRequest = repository.cplSubject.toLiveData(scope)
    val secondaryRequest = repository.captionSubject.toLiveData(scope)
}
