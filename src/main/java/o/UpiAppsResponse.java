/*
 * Value holder for a list of UPI apps, equal and hashed by the list's contents.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.react.D11PaymentManager;

import java.util.List;

public final class UpiAppsResponse {
    private List<D11PaymentManager.UPIApp> apps;

    public final List<D11PaymentManager.UPIApp> getApps() {
        return this.apps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpiAppsResponse)) {
            return false;
        }
        UpiAppsResponse upiAppsResponse = (UpiAppsResponse) obj;
        // Intrinsics.areEqual accepts null on either side, so two responses with null lists are
        // equal.
        return !(!Intrinsics.areEqual(this.apps, upiAppsResponse.apps));
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs apps to be non-null.
        return this.apps.hashCode();
    }

    @Override
    public String toString() {
        return "UpiResponse(apps=" + this.apps + ")";
    }
}
