/*
 * Adds nothing to CoreKitAccessor; LoadWordListTask runs against it.
 */
package app.mimetec

import app.core.CoreKitAccessor

class ListViewModel : CoreKitAccessor()
