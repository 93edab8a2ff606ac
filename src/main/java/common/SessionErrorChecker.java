/*
 * Classifies API errors as session-expiry or logout-all cases by matching the HTTP code, the
 * message code and the endpoint against app constants. It is used through a single shared
 * instance.
 */
package common;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.ErrorModel;

public class SessionErrorChecker {
    private static SessionErrorChecker instance;

    public static SessionErrorChecker getInstance() {
        if (instance == null) {
            // The instance is created on the first call and reused after that.
            instance = new SessionErrorChecker();
        }
        return instance;
    }

    public boolean isExpiredSession(ErrorModel.Error error, boolean includeRefreshCall) {
        return isInvalidToken(error.getHttpCode(), error.getMsgCode(), error.getApiEndPoint(), includeRefreshCall);
    }

    private static boolean isInvalidToken(int httpCode, String msgCode, String apiEndPoint, boolean includeRefreshCall) {
        // The HTTP code must match, and the message code must match either constant, ignoring
        // case.
        boolean isTokenError = httpCode == AppConstants.TOKEN_ERROR_HTTP_CODE && (AppConstants.TOKEN_ERROR_MSG_CODE.equalsIgnoreCase(msgCode) || AppConstants.TOKEN_ERROR_MSG_CODE_ALT.equalsIgnoreCase(msgCode));
        // Errors from the refresh-token call itself only count when explicitly included
        if (includeRefreshCall || apiEndPoint == null || !apiEndPoint.contains("/refreshToken")) {
            // For example, a matching token error from an endpoint containing "/refreshToken"
            // returns false unless includeRefreshCall is true. A null endpoint counts as a
            // non-refresh call.
            return isTokenError;
        }
        return false;
    }

    public boolean isLogoutAll(boolean isSessionError, String apiEndPoint) {
        // Only applies when the error is already known to be a session error and the endpoint
        // contains the logout-all path.
        return isSessionError && apiEndPoint != null && apiEndPoint.contains("logoutFromAllDevices");
    }
}
