/*
 * One method per outcome: a success or a warning carries text to show, and a failure carries an
 * ErrorModel.
 */
package common

import com.app.dream11.model.ErrorModel

/** Told how an action on a recommended profile (follow, message) ended. */
interface RecommendedProfileCallback {
    fun onSuccess(message: String)
    fun showWarningMessage(message: String)
    fun onError(error: ErrorModel)
}
