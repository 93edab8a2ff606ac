/*
 * A data-binding view model whose observable fields drive the button; it decides nothing itself.
 * onClick passes the view model to the listener, which can then read the status the button
 * currently shows.
 */
package common

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

/**
 * The follow button's page (FollowUnFollowComponent): the connection status it shows, whether it is
 * drawn as the primary button, and the name of the user it is for; a tap goes to the listener.
 */
open class FollowUnFollowVM(private val listener: Listener) : PageViewModel() {

    interface Listener {
        fun onFollowButtonClicked(vm: FollowUnFollowVM)
    }

    val connectionStatus = ObservableField<SocialHelper.ConnectionStatus>()
    /**
     * Starts as the primary look until bound data says otherwise.
     */
    val isPrimaryButton = ObservableBoolean(true)
    var name: String = ""

    fun onClick() = listener.onFollowButtonClicked(this)
}
