// Compile-level stand-in for the Tasks task implementation as the library copies use it (shrunk name;
// ResultHandler type 2): hands on to a real TaskCompletionSource.
package s5;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class x_2<T> implements i_2<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    /** setResult. */
    public void v(T result) {
        source.setResult(result);
    }

    @Override
    public boolean p() {
        return source.getTask().isSuccessful();
    }

    @Override
    public T l() {
        return source.getTask().getResult();
    }

    @Override
    public Exception k() {
        return source.getTask().getException();
    }
}
