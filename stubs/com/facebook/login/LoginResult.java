package com.facebook.login;

/**
 * Stand-in for the Facebook Login SDK's LoginResult (com.facebook.android:facebook-login, which no
 * registry here serves): the result of a Facebook login, which com.app.dream11.model.FbLoginResult
 * holds. The project calls none of its members.
 */
public final class LoginResult {
}
