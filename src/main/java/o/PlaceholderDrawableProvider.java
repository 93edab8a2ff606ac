/*
 * Loads the circular reaction placeholder drawable from resources through the given context,
 * whatever reaction type is passed.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDrawableProvider {
    public static final Drawable getPlaceholder(ReactionType reactionItem, Context context) {
        Intrinsics.checkNotNullParameter(reactionItem, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context,
                com.app.dream11Pro.R.drawable.drawable_reaction_place_holder_circle);
        // If the resource cannot be loaded, this throws NullPointerException instead of returning
        // null.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }
}
