/*
 * Wraps one token string as a value object: equality passes both tokens to h_2.a, the hash is
 * computed from the token alone, and toString prints the runtime class name with the token.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import p4.h_2;

public class AuthToken {

    public String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthToken)) {
            return false;
        }

        AuthToken other = (AuthToken) o;
        // Null or any object that is not an AuthToken is unequal. Otherwise the result of h_2.a on
        // the two token fields is returned.
        return h_2.a(token, other.token);
    }

    @Override
    public int hashCode() {
        // Hashes the token as a one-element array, so a null token hashes to 31 instead of
        // throwing.
        return Arrays.hashCode(new Object[]{token});
    }

    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List<String> parts = new ArrayList<>();
        String token = this.token;
        Objects.requireNonNull("token", "null reference");
        // A null token prints as the text null.
        String value = String.valueOf(token);
        // The 6 extra characters hold "token=". For example, token "abc" gives capacity 9 for
        // "token=abc".
        int capacity = value.length() + (5 + 1);
        parts.add(new StringBuilder(capacity).append("token").append("=").append(value).toString());
        // Produces "ClassName{token=...}"
        StringBuilder builder = new StringBuilder(100);
        // getClass() reads the runtime class, so a subclass prints its own simple name.
        builder.append(getClass().getSimpleName());
        builder.append('{');
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            builder.append(parts.get(i));
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }
}
