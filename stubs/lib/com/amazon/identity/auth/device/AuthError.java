// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves: only what
// AlexaFragment uses.
package com.amazon.identity.auth.device;

/**
 * Why a Login with Amazon call failed.
 */
public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
