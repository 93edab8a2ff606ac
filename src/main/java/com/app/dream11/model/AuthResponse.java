package com.app.dream11.model;

/**
 * The answer of a login or token refresh.
 */
public class AuthResponse {
}
