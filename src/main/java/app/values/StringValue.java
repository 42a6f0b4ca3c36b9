/*
 * Wraps one string as a ValueProvider whose equality, hash and text form all come from that
 * string.
 */
package app.values;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements ValueProvider {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StringValue)) {
            return false;
        } else {
            StringValue otherValue = (StringValue)other;
            // areEqual treats two null strings as equal.
            return (Intrinsics.areEqual(this.value, otherValue.value) );
        }
    }

    @Override
    public int hashCode() {
        // A null value makes this throw, even though equals accepts it.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Returns the raw string, which may be null.
        return this.value;
    }

    public StringValue( String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    public final String value;
}
