// Compile-level stand-in for the data-transport Clock (shrunk name; library copy app/upload).
package d4;

public interface a_2 {
}
