// Compile-level stand-in for the Tasks Task as the library copies read it (shrunk name; DispatchingCallback
// type 7); app code uses the real com.google.android.gms.tasks.Task.
package s5;

public interface i_2<T> {
    /** isSuccessful. */
    boolean p();

    /** getResult. */
    T l();

    /** getException. */
    Exception k();
}
