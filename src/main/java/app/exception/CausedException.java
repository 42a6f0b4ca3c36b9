/*
 * Checked exception that wraps a message together with the exception that caused it.
 */
package app.exception;

public final class CausedException extends Exception {
    public CausedException(String msg, Exception e) {
        super(msg, e);
    }
}
