/*
 * Static helper that forwards an unlink request to a PayLaterManager. It fills in the provider
 * argument when the mask marks it as left out.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterEnum;

public final class PayLaterUnlinker {
    public static void unLinkPayLater(PayLaterManager paylaterStateListener, String linkToken, String userId, ResponseListener listener, PayLaterEnum pl, int i, Object obj) {
        // A non-null obj is refused with UnsupportedOperationException.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unLinkPayLater");
        }
        // Bit 8 of the default-argument mask means no provider was passed.
        if ((i & 8) != 0) {
            // With i = 8 or 9 the given pl is ignored and LAZY_PAY is sent. With i = 0, pl passes
            // through; other bits change no argument.
            PayLaterEnum pl2 = PayLaterEnum.LAZY_PAY;
            paylaterStateListener.unLinkPayLater(linkToken, userId, listener, pl2);
            return;
        }
        paylaterStateListener.unLinkPayLater(linkToken, userId, listener, pl);
    }
}
