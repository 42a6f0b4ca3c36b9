package app.json;

import h5.v0_2;

/**
 * Adds no state beyond the message and cause passed to v0_2.
 */
public final class ValueParseException extends v0_2 {

  public ValueParseException(String msg) {
    super(msg);
  }

  public ValueParseException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public ValueParseException(Throwable cause) {
    super(cause);
  }

}
