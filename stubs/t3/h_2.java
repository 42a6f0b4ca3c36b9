// Compile-level stand-in for the data-transport TransportScheduleCallback (shrunk name; library copy
// app/upload): null on success, else the failure.
package t3;

public interface h_2 {
    void f(Exception error);
}
