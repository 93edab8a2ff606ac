/*
 * Adapts a Kotlin function into a Java-callable click handler for UpiApp choices. onAppSelected
 * rejects a null app through Kotlin's parameter check, then invokes the stored listener with it.
 */
package o;

import com.alralin.commons.upi.UpiApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppClickHandler {
    private final Function1<UpiApp, Unit> clickListener;

    public AppClickHandler(Function1<? super UpiApp, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<UpiApp, Unit>) clickListener;
    }

    public final void onAppSelected(UpiApp appInfo) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.clickListener.invoke(appInfo);
    }
}
