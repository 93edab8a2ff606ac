/*
 * Turns a service binder into the in-app review service interface, using the object held in this
 * process when there is one.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BaseBinder implements IInAppReviewService {
    public static IInAppReviewService asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder owned by this process returns its own interface object, so it is used directly
        // and no proxy is made.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof IInAppReviewService) {
            return (IInAppReviewService)queryLocalInterface;
        }
        // Any other binder is wrapped in a proxy that forwards calls through it.
        return new InAppReviewServiceProxy(binder);
    }
}
