/*
 * A single shared factory hands out a new UrlMovementMethod on each call. That method sorts
 * touches by how long the finger stayed down. A long hold on a DreamUrlSpan runs its URL action;
 * everything else goes to LinkMovementMethod's normal handling, which clicks links on a tap.
 */
package o;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Movement methods of the link text views: a tap on a link clicks it, a long press on it
 * performs its URL action.
 */
public final class MovementMethods {
    public static final MovementMethods factory = new MovementMethods();

    private MovementMethods() {
    }

    public MovementMethod createMovementMethod() {
        return new UrlMovementMethod();
    }

    static final class UrlMovementMethod extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // The hold time is the up time minus the down time. For example, with a 500 ms
            // long-press timeout, lifting 600 ms after touching counts as a long press and is
            // consumed here.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                DreamUrlSpan span = spanAt(widget, buffer, event);
                if (span != null) {
                    span.performUrlAction();
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        private static DreamUrlSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
            // Touch points are in view coordinates. Removing the padding and adding the scroll
            // gives layout coordinates, from which the character offset under the finger is found.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // With no layout yet, there is no text position to test, so no span is found.
            if (layout == null) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            DreamUrlSpan[] spans = buffer.getSpans(offset, offset, DreamUrlSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
