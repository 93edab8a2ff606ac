package o;

import android.content.Context;
import android.content.Intent;

/** The Android services a feature uses: its string resources and the share sheet. */
public class PlatformServices {
    private final Context context;

    public PlatformServices(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getFormattedString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    /** Opens the share sheet for the text, with the title as the sheet's title and subject. */
    public void shareText(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
