package app.enroll

import app.base.RequestController

/**
 * RequestController typed with Void, matching the bodiless Response<Void> that EnrollAction
 * handles.
 */
class EnrollViewModel : RequestController<Void>()
