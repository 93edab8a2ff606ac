package o;

import com.alralin.commons.upi.UpiApp;

public final class AppClickHandler {
    private final SingleArgCallback<UpiApp, NoResult> clickListener;

    public AppClickHandler(SingleArgCallback<? super UpiApp, NoResult> clickListener) {
        Checks.checkParameterNotNull(clickListener, "clickListener");
        // A listener that accepts any supertype of UpiApp can be stored as taking UpiApp, because
        // only UpiApp values are passed to it.
        this.clickListener = (SingleArgCallback<UpiApp, NoResult>) clickListener;
    }

    public final void onAppSelected(UpiApp appInfo) {
        Checks.checkParameterNotNull(appInfo, "appInfo");
        this.clickListener.invoke(appInfo);
    }
}
