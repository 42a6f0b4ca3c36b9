/*
 * Wraps a delegate ValueAdapter so JSON nulls never reach it: a NULL token is handled here and
 * read as null, and a null value is written through the writer's n call instead.
 */
package app.json;

import ca.a_2;
import ca.c_2;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class NullSafeValueAdapter extends ValueAdapter<Object> {
	public final ValueAdapter delegate;

	public NullSafeValueAdapter(ValueAdapter delegate) {
		this.delegate = delegate;
	}

	@Override public Object read(a_2 reader) {
		if (reader.J() == JsonToken.NULL) {
			reader.D();
			return null; // consumed a null value
		}
		return delegate.read(reader);
	}

	@Override public void write(c_2 writer, Object value) throws IOException {
		if (value == null) {
			writer.n();
		} else {
			delegate.write(writer, value);
		}
	}
}
