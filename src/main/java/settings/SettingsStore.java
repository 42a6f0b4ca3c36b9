package settings;

import java.util.HashMap;
import java.util.Map;

public final class SettingsStore {

  public final Map<String, Object> settings = new HashMap<>();

  /**
   * Returns true only for a stored Boolean true, and false when the key is absent or holds another
   * type.
   */
  public final synchronized boolean isUsingExtractorStream() {
    Object value = this.settings.get("usingExtractorStream");
    return value instanceof Boolean && (Boolean) value;
  }
}
