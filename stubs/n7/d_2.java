// Compile-level stand-in for a Firebase exception under a shrunk name (library copy app/errors).
package n7;

import com.google.firebase.FirebaseException;

public class d_2 extends FirebaseException {
    public d_2(String message) {
        super(message);
    }
}
