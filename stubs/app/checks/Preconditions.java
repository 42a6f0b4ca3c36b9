// Compile-level stand-in for Gson's $Gson$Preconditions (library copy app/json).
package app.checks;

public final class Preconditions {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
