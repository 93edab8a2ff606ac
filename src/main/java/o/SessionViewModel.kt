/*
 * Checks a session through the provider repository and publishes each outcome as a LoginState on
 * LiveData. checkSession launches an IO coroutine, and a 204 success continues into markConsent in
 * that same coroutine. Every other response is mapped to a LoginResult paired with a parsed error
 * body, a message or a throwable. Results are posted because they are produced off the main
 * thread. parseError turns the HTTP error body of either call into an ErrorBody.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionViewModel(private val providerRepository: ProviderRepository) : ViewModel() {

    private var _state = MutableLiveData<LoginState>()
    val state get() = _state
    private val gson = Gson()

    fun isSessionValid(): Boolean {
        return providerRepository.getSessionStore().isLoggedIn()
    }

    fun checkSession(sessionId: String) {
        // Catches anything thrown uncaught inside the launched coroutine and reports it as
        // EXCEPTION_COROUTINE; it switches to Main because LiveData.value may only be set on the
        // main thread.
        val handler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                state.value = LoginState(LoginResult.EXCEPTION_COROUTINE, exception)
            }
        }

        // Runs on IO so the repository calls stay off the main thread, which is why every outcome
        // below uses postValue rather than value.
        viewModelScope.launch(Dispatchers.IO + handler) {
            when (val checkSessionEntity = providerRepository.checkSession(sessionId)) {
                is ApiResult.Success -> {
                    val response = checkSessionEntity.response
                    // Only 204 counts as a valid session; any other success status, such as 200,
                    // is reported as a generic failure.
                    if (response.code == 204) {
                        markConsent(sessionId)
                    } else {
                        state.postValue(LoginState(LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE, "BUNDLE_RESULT_GENERIC_FAIL"))
                    }
                }
                is ApiResult.HttpError -> {
                    val result = checkSessionEntity
                    // Both 400 and 403 treat error code 37 as a consent requirement, calling
                    // ConsentHelper before posting the consent message.
                    if (result.response.code == 400) {
                        val errorBody: ErrorBody? = parseError(result)
                        if (errorBody?.error?.code == 37) {
                            ConsentHelper.requestConsent()
                            state.postValue(LoginState(LoginResult.ERROR_CONSENT_REQUIRED, consentMessage()))
                        } else if (errorBody?.error?.code == 35) {
                            state.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, errorBody))
                        } else {
                            state.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, errorBody))
                        }
                    } else if (result.response.code == 403) {
                        val errorBody: ErrorBody? = parseError(result)
                        if (errorBody?.error?.code == 37) {
                            ConsentHelper.requestConsent()
                            state.postValue(LoginState(LoginResult.ERROR_CONSENT_REQUIRED, consentMessage()))
                        } else {
                            state.postValue(LoginState(LoginResult.CHECK_SESSION_ERROR, errorBody))
                        }
                    } else if (result.response.code == 401) {
                        val errorBody: ErrorBody? = parseError(result)
                        if (errorBody?.error?.code == 3) {
                            state.postValue(LoginState(LoginResult.ERROR_USER_LOGGED_OUT, errorBody))
                        } else {
                            state.postValue(LoginState(LoginResult.ERROR_USER_LOGGED_OUT, errorBody))
                        }
                    } else {
                        // Any other status, for example 500, becomes CHECK_SESSION_ERROR with
                        // whatever body could be parsed, possibly null.
                        state.postValue(LoginState(LoginResult.CHECK_SESSION_ERROR, parseError(result)))
                    }
                }
                is ApiResult.Exception -> {
                    val result = checkSessionEntity
                    state.postValue(LoginState(LoginResult.CHECK_SESSION_EXCEPTION, result.throwable))
                }
            }
        }
    }

    /**
     * Runs only after a 204 session check; it sends consent as true and treats only a 302 redirect
     * as success, posting its Location header.
     */
    private suspend fun markConsent(sessionId: String) {
        when (val markConsentEntity = providerRepository.markConsent(sessionId, true)) {
            is ApiResult.Success -> {
                val response = markConsentEntity.response
                if (response.code == 302) {
                    // Headers lookup returns null when the header is absent, so
                    // MARK_CONSENT_SUCCESS can carry a null location.
                    val location = response.headers["Location"]
                    state.postValue(LoginState(LoginResult.MARK_CONSENT_SUCCESS, location))
                } else {
                    state.postValue(LoginState(LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE, "BUNDLE_RESULT_GENERIC_FAIL"))
                }
            }
            is ApiResult.HttpError -> {
                // Parsed once and reused by every HTTP error branch below.
                val parsedError: ErrorBody? = parseError(markConsentEntity)
                if (markConsentEntity.response.code == 400) {
                    val errorBody: ErrorBody? = parsedError
                    if (errorBody?.error?.code == 35) {
                        state.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, errorBody))
                    } else {
                        state.postValue(LoginState(LoginResult.ERROR_INVALID_INPUT, errorBody))
                    }
                } else if (markConsentEntity.response.code == 401) {
                    val errorBody: ErrorBody? = parsedError
                    state.postValue(LoginState(LoginResult.ERROR_USER_LOGGED_OUT, errorBody))
                } else {
                    state.postValue(LoginState(LoginResult.MARK_CONSENT_ERROR, parsedError))
                }
            }
            is ApiResult.Exception -> {
                val result = markConsentEntity
                state.postValue(LoginState(LoginResult.MARK_CONSENT_EXCEPTION, result.throwable))
            }
        }
    }

    /**
     * Reads the error body as JSON into ErrorBody; a missing body, malformed JSON or a read
     * failure yields null, so every posted error payload may be null.
     */
    private fun parseError(result: ApiResult.HttpError<Any>): ErrorBody? {
        var errorBody: ErrorBody? = null
        try {
            val body = result.response.body
            errorBody = gson.fromJson(body?.charStream(), ErrorBody::class.java)
        } catch (e: Exception) {
            // an unreadable error body is reported as null
        }
        return errorBody
    }

}
