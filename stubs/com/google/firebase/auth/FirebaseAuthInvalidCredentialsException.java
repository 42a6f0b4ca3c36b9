// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth is not served
// here): a wrong code for the verification id.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
