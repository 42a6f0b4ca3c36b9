// Compile-level stand-in for firebase-common's library name and version value (library copy app/registry).
package app.registry;

public final class NamedValue extends NamedEntry {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
