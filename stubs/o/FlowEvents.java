// Stand-in for the Plotline SDK's in-app event callback (no registry here serves it).
package o;

public final class FlowEvents {
    private FlowEvents() {
    }

    public interface EventHandler {
        void dispatch(String tag, String eventName, String eventParam, String eventValue, String eventExtra,
                boolean withContext, boolean preserve);
    }
}
