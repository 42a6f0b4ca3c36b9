/*
 * Checked exception that carries only a message and has no cause.
 */
package app.exception;

public final class DetailedException extends Exception {
    public DetailedException(String msg) {
        super(msg);
    }
}
