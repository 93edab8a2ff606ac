package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.VirtualView;

/**
 * Virtual view that draws nothing, has no path and never takes a hit.
 */
class EmptyVirtualView extends VirtualView {
    EmptyVirtualView(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float f) {
    }

    @Override
    public int hitTest(float[] fArr) {
        // Always -1, so hit tests never land here.
        return -1;
    }

    @Override
    public boolean isResponsible() {
        return false;
    }

    @Override
    public Path getPath(Canvas canvas, Paint paint) {
        return null;
    }
}
