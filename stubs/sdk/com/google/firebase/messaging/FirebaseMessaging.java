// Stand-in for Firebase Cloud Messaging (a push service that needs Play services and the network):
// the registration token is the one a test set with setToken; without one the fetch fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        String current = token;
        return current != null
                ? Tasks.forResult(current)
                : Tasks.<String>forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Test hook: the token the messaging service has given this install (null: none). */
    public static void setToken(String newToken) {
        token = newToken;
    }
}
