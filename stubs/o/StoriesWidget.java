// Stand-in for the Plotline SDK's stories widget callbacks (no registry here serves it).
package o;

public final class StoriesWidget {
    private StoriesWidget() {
    }

    /** Told when the stories dialog closes. */
    public interface DismissListener {
        void onDismiss();
    }
}
