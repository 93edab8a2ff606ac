/*
 * Stand-in for the Plugger SDK's auth provider plugin (served by no registry): sets the plugin up
 * through the app's AuthProviderInitializer and gives the partner sign-in screen's view models on
 * the provider it builds.
 */
package common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AuthProviderConfig
import app.AuthProviderInitializer

class AuthProviderPlugin(context: Context, settings: AuthProviderConfig) {
    private val appContext = context.applicationContext
    private val initializer = AuthProviderInitializer().apply { initialize(appContext, settings) }

    fun getViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(AuthViewModel(initializer.authProvider, appContext))!!
    }
}
