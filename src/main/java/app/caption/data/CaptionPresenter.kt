/*
 * Declares a caption presenter that adds no members to what CoreKitAccessor provides.
 */
package app.caption.data

import app.core.CoreKitAccessor

class CaptionPresenter : CoreKitAccessor()
