/*
 * Analytics event for a linked wallet. Four non-null wrapper objects are checked and stored at
 * construction. getProperties flattens them into a map keyed by property name, plus a fixed
 * "eventName" entry. Equality, hashing and toString use the wrappers themselves, not their
 * extracted values.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

public final class WalletLinkedSuccessfullyEvent implements AnalyticsEvent {
    private final CashAddInitiateSessionId cashAddInitiateSessionId;
    private final Placement placement;
    private final WalletBalance walletbalance;
    private final WalletName walletname;

    /**
     * Each parameter is checked before any field is assigned, so a null argument throws and no
     * event is created.
     */
    public WalletLinkedSuccessfullyEvent(CashAddInitiateSessionId _cashAddInitiateSessionId, Placement _placement, WalletBalance _walletbalance, WalletName _walletname) {
        Intrinsics.checkNotNullParameter(_cashAddInitiateSessionId, "_cashAddInitiateSessionId");
        Intrinsics.checkNotNullParameter(_placement, "_placement");
        Intrinsics.checkNotNullParameter(_walletbalance, "_walletbalance");
        Intrinsics.checkNotNullParameter(_walletname, "_walletname");
        this.cashAddInitiateSessionId = _cashAddInitiateSessionId;
        this.placement = _placement;
        this.walletbalance = _walletbalance;
        this.walletname = _walletname;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A fresh HashMap on every call, so changes a caller makes to it do not reach the event or
        // later calls.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "WalletLinkedSuccessfully");
        // Entries hold each wrapper's getValue() result rather than the wrapper object.
        map.put("cashAddInitiateSessionId", this.cashAddInitiateSessionId.getValue());
        map.put("placement", this.placement.getValue());
        map.put("walletbalance", this.walletbalance.getValue());
        map.put("walletname", this.walletname.getValue());
        return map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletLinkedSuccessfullyEvent)) {
            return false;
        }
        WalletLinkedSuccessfullyEvent event = (WalletLinkedSuccessfullyEvent) other;
        if (!Intrinsics.areEqual(this.cashAddInitiateSessionId, event.cashAddInitiateSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, event.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletbalance, event.walletbalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletname, event.walletname)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes a, b, c and d, the result is 29791a + 961b + 31c + d, wrapping on int
        // overflow.
        return (((((this.cashAddInitiateSessionId.hashCode() * 31) + this.placement.hashCode()) * 31) + this.walletbalance.hashCode()) * 31) + this.walletname.hashCode();
    }

    public String toString() {
        return "WalletLinkedSuccessfully(_cashAddInitiateSessionId=" + this.cashAddInitiateSessionId + ", _placement=" + this.placement + ", _walletbalance=" + this.walletbalance + ", _walletname=" + this.walletname + ')';
    }
}
