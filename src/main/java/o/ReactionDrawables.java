/*
 * Resolves the one placeholder resource through ContextCompat against the given context, so the
 * drawable comes from that context's resources and theme on every supported platform level.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The local drawable a reaction shows while its picture loads, or when the load fails.
 */
public final class ReactionDrawables {
    private ReactionDrawables() {
    }

    public static Drawable getDrawable(Reaction reaction, Context context) {
        return ContextCompat.getDrawable(context, com.app.dream11Pro.R.drawable.reaction_placeholder);
    }
}
