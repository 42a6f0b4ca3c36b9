// Compile-level stand-in for kotlinx.coroutines' DispatchedTask (shrunk name; library copy
// app/coroutines/f0_2.kt): a task the event loop runs.
package app.coroutines;

public abstract class b0_2<T> implements Runnable {
}
