// Compile-level stand-in for FirebaseApp under a shrunk name, as the Storage library copy
// (app/upload2) takes it.
package com.google.firebase;

public final class a_2 {
}
