// Stand-in for the Plotline SDK's listener of a story overlay's clicks (no registry here serves it).
package o;

public final class SmartComponentEvents {
    private SmartComponentEvents() {
    }

    public interface Listener {
        void onEvent(String variableName, String stringValue, String booleanValue, String json, String htmlContent,
                boolean showBranding, boolean isVideo);
    }
}
