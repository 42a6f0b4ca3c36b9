package app.json;

import com.google.gson.JsonParseException;

/**
 * Adds no state beyond the message and cause passed to JsonParseException.
 */
public final class ValueParseException extends JsonParseException {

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
