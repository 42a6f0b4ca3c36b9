/*
 * Checked exception that carries only a message and has no cause attached.
 */
package app.exception;

public final class MessageException extends Exception {
    public MessageException(String msg) {
        super(msg);
    }
}
