// Stand-in for Firebase's FirebaseTooManyRequestsException (firebase-common is not served here).
// The stand-in services never throttle, so nothing throws it; the app checks for it.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
