// Stand-in for Google Sign-In (play-services-auth, a sign-in service): a signed-in account.
package com.google.android.gms.auth.api.signin;

/**
 * Only the id token and email are kept. The library's account also carries the id, names, photo
 * and granted scopes.
 */
public final class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
