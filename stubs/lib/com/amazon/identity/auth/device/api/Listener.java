// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves: only what
// AlexaFragment uses.
package com.amazon.identity.auth.device.api;

/**
 * Outcome of a Login with Amazon call.
 */
public interface Listener<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
