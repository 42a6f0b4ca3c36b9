// Compile-level stand-in for the CrashlyticsNativeComponent (shrunk name; DispatchingCallback type 6).
package y7;

public interface a_2 {
}
