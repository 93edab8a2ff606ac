/*
 * Carries the outcome of a Facebook login: a cancel flag and the SDK's LoginResult, both fixed at
 * construction because no setters exist.
 */
package com.app.dream11.model;

import com.facebook.login.LoginResult;

public class FbLoginResult {
    private boolean isCancelled;
    private LoginResult loginResult;

    public FbLoginResult(boolean isCancelled, LoginResult loginResult) {
        this.isCancelled = isCancelled;
        this.loginResult = loginResult;
    }

    public boolean isCancelled() {
        return this.isCancelled;
    }

    public LoginResult getLoginResult() {
        return this.loginResult;
    }
}
