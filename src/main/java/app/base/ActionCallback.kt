/*
 * Callbacks for share, report, copy, save, delete and cancel actions, none taking arguments.
 */
package app.base

interface ActionCallback {
    fun onShare()
    fun onReport()
    fun onCopy()
    fun onSave()
    fun onDelete()
    fun onCancel()
}
