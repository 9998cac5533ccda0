// Stand-in for the Facebook SDK (sign-in service): the login screen it starts isn't there, so a
// login succeeds only when a test's own call hands a token back through
// CallbackManager.onActivityResult (loginResultIntent); any other result is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "facebookAccessToken";
    private static final String EXTRA_ERROR = "facebookError";
    private static final String EXTRA_PERMISSIONS = "facebookPermissions";
    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * A CallbackManager not made by CallbackManager.Factory fails here with ClassCastException,
     * where the Facebook SDK throws FacebookException.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (activity == null) throw new FacebookException("Login needs an activity");
        Intent intent = new Intent("com.facebook.LOGIN")
                .setPackage("com.facebook.katana")
                .putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]));
        // Only the Facebook app's login intent is started, with no fallback, so without an
        // activity for it this throws ActivityNotFoundException; the Facebook SDK falls back to
        // its own login activity.
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
            Set<String> granted = new HashSet<>();
            String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
            if (permissions != null) for (String p : permissions) granted.add(p);
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), granted);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token, granted));
        } else {
            callback.onCancel();
        }
        return true;
    }

    /** Test hook: the result intent of a login that gave token (with RESULT_OK). */
    public static Intent loginResultIntent(String token, Collection<String> grantedPermissions) {
        return new Intent().putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_PERMISSIONS, grantedPermissions.toArray(new String[0]));
    }

    /** Test hook: the result intent of a login that failed with message. */
    public static Intent loginErrorIntent(String message) {
        return new Intent().putExtra(EXTRA_ERROR, message);
    }
}
