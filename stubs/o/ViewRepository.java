// Stand-in for the Plotline SDK's access to the screen on show (no registry here serves it): the
// loader draws the activity's window into a bitmap; the collector lists the screen's elements
// (o.ScreenshotTask.collectElements) and finds one by fragment and element id
// (o.InAppManager.findFragmentView), with its bounds once it is laid out.
package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ViewRepository {
    private static final ViewRepository instance = new ViewRepository();
    private final Loader loader = new Loader();
    private final Collector collector = new Collector();

    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public static ViewRepository getInstance() {
        return instance;
    }

    public Loader getLoader() {
        return loader;
    }

    public Collector getCollector() {
        return collector;
    }

    public static final class Loader {
        public void load(Activity activity, BitmapListener listener) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = null;
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
            }
            listener.onBitmap(bitmap);
        }
    }

    public static final class Collector {
        public void collect(Activity activity, ViewListHandler handler) {
            ScreenshotTask.collectElements(activity, handler);
        }

        public void collect(Activity activity, String fragmentId, String elementId, ReasonListener listener) {
            View view = findView(activity, fragmentId, elementId);
            if (view == null) {
                listener.onReason(null);
            } else {
                view.post(() -> listener.onReason(new ElementBounds(view)));
            }
        }

        public View findView(Activity activity, String fragmentId, String elementId) {
            return InAppManager.findFragmentView(activity, fragmentId, elementId);
        }
    }
}
