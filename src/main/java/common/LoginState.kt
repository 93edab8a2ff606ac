package common

import com.dream.sports.provider.viewmodels.LoginResult

/** How a partner sign-in ended: the result, and the error or redirect that goes with it. */
class LoginState(val result: LoginResult, val error: Any?)
