// Compile-level stand-in for firebase-components' events Publisher (shrunk name; library copy
// app/settings2).
package f9;

public interface c_2 {
}
