/*
 * Callback interfaces for a consent form load: one receives the loaded form, the other the error.
 */
package o;

public final class ConsentFormListeners
{
    public interface  LoadFailureListener
    {
        void onConsentFormLoadFailure(final ConsentFormError error);
    }
    
    public interface  LoadSuccessListener
    {
        void onConsentFormLoadSuccess(final LoadedConsentForm form);
    }
}
