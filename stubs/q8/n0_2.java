// Compile-level stand-in for a Realtime Database core type (shrunk name; library copy app/upload,
// ResultHandler type 3).
package q8;

public interface n0_2 {
}
