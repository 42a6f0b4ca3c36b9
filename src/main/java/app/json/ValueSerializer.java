package app.json;

import java.lang.reflect.Type;

import app.json.n_2;
import app.json.s_2;

/**
 * Converts a T into an n_2 element, given its declared type and an s_2 context.
 */
public interface ValueSerializer<T> {

  /**
   * Serializes the src object.
   *
   * @param src the object to be serialized
   * @param typeOfSrc the type of the object to serialize
   * @param context the serialization context
   * @return the element representation of the given object
   */
  public n_2 serialize(T src, Type typeOfSrc, s_2 context);
}
