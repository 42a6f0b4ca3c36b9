// Compile-level stand-in for firebase-components' Dependency (shrunk name; library copy app/registry):
// the interface a component needs, its type (1 = required) and injection (0 = direct).
package w7;

public final class k_2 {
    public final Class<?> anInterface;
    public final int type;
    public final int injection;

    public k_2(Class<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}
