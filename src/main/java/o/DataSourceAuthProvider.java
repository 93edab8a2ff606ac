package o;

import com.dream.sports.provider.ServerAPIError;
import com.dream.sports.provider.viewmodels.LoginResult;

import app.AuthProvider;
import common.LoginState;

/**
 * The auth provider on its data source: a session the server refuses ends the sign-in (a
 * signed-out user apart), else consent is given and the redirect with the code comes back.
 */
public final class DataSourceAuthProvider implements AuthProvider {
    private static final int LOGGED_OUT = 401;
    private final AuthDataSource dataSource;

    public DataSourceAuthProvider(AuthDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public LoginState login(String preAuthSessionId) {
        try {
            dataSource.checkSession(preAuthSessionId);
        } catch (ServerAPIError error) {
            return new LoginState(error.getErrorInfo().getCode() == LOGGED_OUT
                    ? LoginResult.ERROR_USER_LOGGED_OUT : LoginResult.CHECK_SESSION_ERROR, error);
        } catch (Exception error) {
            return new LoginState(LoginResult.CHECK_SESSION_EXCEPTION, error);
        }
        try {
            return new LoginState(LoginResult.MARK_CONSENT_SUCCESS, dataSource.markConsent(preAuthSessionId));
        } catch (ServerAPIError error) {
            return new LoginState(LoginResult.MARK_CONSENT_ERROR, error);
        } catch (Exception error) {
            return new LoginState(LoginResult.MARK_CONSENT_EXCEPTION, error);
        }
    }
}
