package app.rx

import app.core.CoreKitAccessor

/**
 * PagedLoader hands this to each pipeline stage and reports through onResult.
 */
class PagedViewModel : CoreKitAccessor() {
}
