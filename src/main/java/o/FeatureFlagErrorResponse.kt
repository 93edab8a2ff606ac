/*
 * Both fields are nullable, so a body missing error or message reads as null.
 */
package o

/**
 * The error body of a failed feature-flag fetch, read with Gson (FeatureFlagMediator
 * .parseErrorResponse); its error's message is handed to the callback's onFailure.
 */
class FeatureFlagErrorResponse(val error: Error?) {
    class Error(val message: String?)
}
