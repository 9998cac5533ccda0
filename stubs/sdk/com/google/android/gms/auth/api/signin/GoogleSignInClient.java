// Stand-in for Google Sign-In (play-services-auth, a sign-in service): its sign-in intent names
// the Google sign-in screen, which isn't there, so nothing answers it but a test.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage("com.google.android.gms")
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
    }

    /**
     * This does nothing and succeeds at once. The library's signOut clears the app's stored
     * signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
