// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves: only what
// AlexaFragment uses.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

/**
 * The profile of the Amazon account that the sign-in stand-in signed in: the account whose e-mail the
 * Java system property "svarochi.amazon_email" names. Without it no profile can be fetched.
 */
public class User {
    private final String userEmail;

    private User(String userEmail) {
        this.userEmail = userEmail;
    }

    public static void fetch(Context context, Listener<User, AuthError> listener) {
        String email = System.getProperty("svarochi.amazon_email");
        if (TextUtils.isEmpty(email)) {
            listener.onError(new AuthError("No Amazon account signed in"));
        } else {
            listener.onSuccess(new User(email));
        }
    }

    public String getUserEmail() {
        return userEmail;
    }
}
