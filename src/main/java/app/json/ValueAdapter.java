package app.json;

import ca.a_2;
import ca.c_2;

import java.io.IOException;

/**
 * Reads and writes one T. Null handling is left to subclasses, as in NullSafeValueAdapter.
 */
public abstract class ValueAdapter<T> {

	/**
	 * Reads a value from the reader and returns it.
	 *
	 * @param reader reader
	 * @return the value read
	 */
	public abstract T read(a_2 reader);

	/**
	 * Writes the value to the writer.
	 *
	 * @param writer writer
	 * @param value value
	 * @throws IOException if writing fails
	 */
	public abstract void write(c_2 writer, T value) throws IOException;
}
