// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): the signed-in phone.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The same for every sign-in with one number. */
    public String getUid() {
        return UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
