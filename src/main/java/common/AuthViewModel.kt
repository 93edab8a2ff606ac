package common

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AuthProvider
import com.dream.sports.provider.viewmodels.LoginResult
import kotlin.concurrent.thread

/** The partner sign-in screen's state: the sign-in's result, reached off the main thread. */
class AuthViewModel(private val authProvider: AuthProvider, private val context: Context) : ViewModel() {
    val loginResult = MutableLiveData<LoginState>()

    fun login(preAuthSessionId: String) {
        thread {
            loginResult.postValue(
                try {
                    authProvider.login(preAuthSessionId)
                } catch (e: Exception) {
                    LoginState(LoginResult.EXCEPTION_COROUTINE, e)
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
