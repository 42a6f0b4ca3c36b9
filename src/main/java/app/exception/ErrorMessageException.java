/*
 * Checked exception that carries a plain message and no underlying cause.
 */
package app.exception;

public final class ErrorMessageException extends Exception {
    public ErrorMessageException(String msg) {
        super(msg);
    }
}
