// Stand-in for Google Sign-In (play-services-auth, a sign-in service): the account comes from
// the result intent; only a test's own call (signInResultIntent) puts an id token there, and
// any other result is the cancelled status.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
    private static final String EXTRA_EMAIL = "googleSignInEmail";

    private GoogleSignIn() {
    }

    /**
     * The activity is not used here; the client keeps only the options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID_TOKEN)) {
            return Tasks.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL)));
    }

    /** Test hook: the result intent of a sign-in that gave idToken (null: an account without one). */
    public static Intent signInResultIntent(String idToken, String email) {
        return new Intent().putExtra(EXTRA_ID_TOKEN, idToken).putExtra(EXTRA_EMAIL, email);
    }
}
