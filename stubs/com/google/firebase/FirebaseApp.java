/*
 * Stand-in for Firebase's FirebaseApp: nothing to set up without the Firebase service.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
