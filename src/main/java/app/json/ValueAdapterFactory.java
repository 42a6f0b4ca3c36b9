package app.json;

import ba.a_2;

import app.json.i_2;

public interface ValueAdapterFactory {

  /**
   * Returns a ValueAdapter for the type described by type, using gson.
   */
  public <T> ValueAdapter<T> create(i_2 gson, a_2<T> type);

}
