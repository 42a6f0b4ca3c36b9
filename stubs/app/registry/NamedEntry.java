// Compile-level stand-in for firebase-common's LibraryVersion component type (library copy app/registry).
package app.registry;

public abstract class NamedEntry {
}
