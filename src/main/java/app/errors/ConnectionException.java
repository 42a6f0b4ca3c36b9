/*
 * Connection error type that carries only a message, passed to d_2's constructor.
 */
package app.errors;

import n7.d_2;

public class ConnectionException extends d_2 {

    public ConnectionException(String message) {
        super(message);
    }

}
