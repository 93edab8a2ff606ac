/*
 * Stand-in for the auth server of the partner sign-in (a sign-in service, which is not rebuilt):
 * a pre-auth session is usable when it is named and the user is signed in (holds a refresh token),
 * and consent to it gives the session's redirect with a new auth code.
 */
package common

import com.dream.sports.provider.ServerAPIError
import java.util.UUID

object AuthServer {
    @JvmStatic
    fun checkSession(preAuthSessionId: String, refreshToken: String) {
        if (refreshToken.isEmpty()) throw ServerAPIError(ServerAPIError.ErrorInfo(401, "USER_LOGGED_OUT"))
        if (preAuthSessionId.isEmpty() || preAuthSessionId == "null") {
            throw ServerAPIError(ServerAPIError.ErrorInfo(400, "INVALID_PRE_AUTH_SESSION"))
        }
    }

    @JvmStatic
    fun markConsent(preAuthSessionId: String, refreshToken: String): String {
        checkSession(preAuthSessionId, refreshToken)
        return "consent://$preAuthSessionId?code=${UUID.randomUUID()}"
    }
}
