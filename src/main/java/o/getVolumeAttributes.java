/*
 * Holds constants for an authorization request: the EU Region and a scope array built from two
 * scope strings by IResultReceiver$Stub$Proxy.Instrument.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class getVolumeAttributes {

    public static final Region REGION = Region.EU;

    public static final IResultReceiver[] SCOPES = {IResultReceiver$Stub$Proxy.Instrument("payments::conduct_silentpay"),
            IResultReceiver$Stub$Proxy.Instrument("profile:user_id")};

    static {
        IResultReceiver receiver = SCOPES[0];
        IResultReceiver$Stub$Proxy.Instrument("prime:benefit_status");
    }
}
