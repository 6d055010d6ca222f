package app.enroll

import app.core.CoreKitAccessor

/**
 * An empty CoreKitAccessor subclass that EnrollFlow drives the course-list request through.
 */
class PageViewModel : CoreKitAccessor() {

}
