package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The binding adapters that the binding classes of this package call.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** android:visibility from a Boolean: null or false hides the view and frees its space. */
    public static void setFlag(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** android:visibility from a Boolean, as setFlag. */
    public static void setVisible(View view, Boolean visible) {
        setFlag(view, visible);
    }

    /** The message gestures (long press, double tap, click) of a chat card go to the listener. */
    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        BindingAdaptersKt.setChatMessageTouchListener(view, listener);
    }

    /** The listener hears the view's attach to (and detach from) the window. */
    public static void setAttachedListener(View view, Function1<Boolean, Unit> listener, Boolean shouldComponentBeVisible) {
        BindingAdaptersKt.setAttachListener(view, listener, shouldComponentBeVisible);
    }

    /** One row per special player (captain, vice-captain ...) of a shared team. */
    public static void setSpecialPlayers(LinearLayout view, LinkedHashMap<Integer, PreviewPlayerInfo> players) {
        BindingAdaptersKt.setSpecialPlayerList(view, players);
    }

    /** The site's tag text; without a tag the view is hidden. */
    public static void setSiteTag(TextView view, String siteTag) {
        view.setText(siteTag);
        view.setVisibility(siteTag == null || siteTag.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
