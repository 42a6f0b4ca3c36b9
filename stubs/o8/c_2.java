// Compile-level stand-in for a Realtime Database connection callback interface (shrunk name; library
// copy app/upload, ResultHandler type 3, whose method body was not copied).
package o8;

public interface c_2 {
}
