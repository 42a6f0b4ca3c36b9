/*
 * Declares a factory returning a ValueAdapter for a given Gson TypeToken.
 */
package app.json;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public interface ValueAdapterFactory {

  public <T> ValueAdapter<T> create(Gson gson, TypeToken<T> type);

}
