/*
 * Declares a BaseDialog subtype with no members of its own.
 */
package app.connection;

public final class ErrorDialog extends BaseDialog {
}
