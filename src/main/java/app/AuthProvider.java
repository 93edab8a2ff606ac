/*
 * Single-method contract that turns a pre-auth session id into a LoginState.
 */
package app;

import common.LoginState;

/**
 * Signs the user in to a partner app: checks the partner's pre-auth session, then gives consent
 * and gets back the partner's redirect with its auth code.
 */
public interface AuthProvider {
    LoginState login(String preAuthSessionId);
}
