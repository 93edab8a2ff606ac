// Stand-in for the Plotline SDK's floating debug button (no registry here serves it): a round button
// showing the screen's name that can be dragged; where it is dropped goes to its listener, a tap
// without a drag clicks it.
package so.plotline.insights.Modal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import o.PlotlineResources;

public class DraggableFloatingButton extends FrameLayout {
    private final DragListener listener;
    private float downX;
    private float downY;
    private boolean dragged;

    public interface DragListener {
        void onDragged(float x, float y);
    }

    public DraggableFloatingButton(Activity activity, DragListener listener) {
        super(activity);
        this.listener = listener;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0x5B, 0x2D, 0x90));
        setBackground(circle);
        TextView name = new TextView(activity);
        name.setId(PlotlineResources.IdResources.plotlinefloatingbutton_screen_name);
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        name.setPadding(24, 24, 24, 24);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                setX(event.getRawX() - downX);
                setY(event.getRawY() - downY);
                dragged = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    listener.onDragged(getX(), getY());
                } else {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
