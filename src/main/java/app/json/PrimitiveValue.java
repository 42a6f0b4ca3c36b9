/*
 * Holds a single JSON primitive, a Boolean, Number or String, with a Character stored as a
 * one-character String, and converts between these forms on demand. Equality and hashing compare
 * numbers by value, so integral numbers of different types match by long value and other numbers
 * by double value.
 */
package app.json;

import java.math.BigInteger;

import app.checks.Preconditions;

import app.json.n_2;

import com.google.gson.internal.LazilyParsedNumber;

public final class PrimitiveValue extends n_2 {
	/**
	 * Checked only for values that are not a Number or String, so Boolean is accepted through its
	 * entry here.
	 */
	public static final Class<?>[] PRIMITIVE_TYPES = {
		int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class, char.class, Integer.class,
		Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class
	};

	public Object value;

	public boolean getAsBoolean() {
		// Non-Boolean values go through their string form, so only a case-insensitive "true" gives
		// true; the number 1 gives false.
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
	}

	public String getAsString() {
		if (value instanceof Number) {
			return getAsNumber().toString();
		} else if (value instanceof Boolean) {
			return ((Boolean) value).toString();
		}
		return (String) value;
	}

	public void setValue(Object value) {
		if (value instanceof Character) {
			this.value = String.valueOf(((Character) value).charValue());
		} else {
			boolean isValid = value instanceof Number || value instanceof String;
			if (!isValid) {
				// A null value reaches getClass and throws a NullPointerException.
				Class<?> clazz = value.getClass();
				for (Class<?> primitive : PRIMITIVE_TYPES) {
					if (primitive.isAssignableFrom(clazz)) {
						isValid = true;
						break;
					}
				}
			}
			Preconditions.checkArgument(isValid);
			this.value = value;
		}
	}

	public PrimitiveValue(Boolean obj) {
		setValue(obj);
	}

	public PrimitiveValue(Number number) {
		setValue(number);
	}

	public PrimitiveValue(String string) {
		setValue(string);
	}

	public static boolean isIntegral(PrimitiveValue primitiveValue) {
		if (!(primitiveValue.value instanceof Number)) {
			return false;
		}
		Number number = (Number) primitiveValue.value;
		return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		PrimitiveValue other = (PrimitiveValue) obj;
		if (value == null) {
			return other.value == null;
		}

		if (isIntegral(this) && isIntegral(other)) {
			// Integer 5 and Long 5 are equal here, both giving 5L.
			return getAsNumber().longValue() == other.getAsNumber().longValue();
		}

		if (value instanceof Number && other.value instanceof Number) {
			double v1 = getAsNumber().doubleValue();
			double v2 = other.getAsNumber().doubleValue();

			// A value unequal to itself is NaN, so two NaNs count as equal, unlike plain ==; 1.5f
			// and 1.5 also match.
			return v1 == v2 || (v1 != v1 && v2 != v2);
		}
		return value.equals(other.value);
	}

	@Override
	public int hashCode() {
		if (value == null) {
			return 31;
		} else if (isIntegral(this)) {
			// Integral numbers hash from their long value, so values equal under equals hash
			// alike, such as Integer 5 and Long 5.
			long value = getAsNumber().longValue();
			return (int) (value ^ (value >>> 32));
		} else if (value instanceof Number) {
			long value = Double.doubleToLongBits(getAsNumber().doubleValue());
			return (int) (value ^ (value >>> 32));
		}
		return value.hashCode();
	}

	public Number getAsNumber() {
		// A String value is handed to LazilyParsedNumber on each call instead of being stored as a number.
		return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
	}
}
