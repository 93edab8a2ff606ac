// Stand-in for the Plotline SDK's in-app flow callback (no registry here serves it): what a flow's
// view reports (the step's name, the event, its action, payload and platform, whether it dismisses
// and whether a button sent it); o.InAppManager's ActionCallback is one.
package o;

public final class FlowCallbacks {
    private FlowCallbacks() {
    }

    public interface Listener {
        void onEvent(String name, String type, String action, String actionPayload, String actionPlatform,
                boolean dismissed, boolean fromButton);
    }
}
