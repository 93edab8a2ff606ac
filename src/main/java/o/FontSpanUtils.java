/*
 * Wraps text in a SpannableString styled with a typeface chosen by a string resource, and joins
 * two such strings. The application context supplies both the resource text and the context for
 * the typeface cache.
 */
package o;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.ui.CustomTypefaceSpan;
import kotlin.jvm.internal.Intrinsics;

public final class FontSpanUtils
{
    private static final Context context() {
        return DreamApplication.getAppContext();
    }
    
    /**
     * A String is copied into a new SpannableString, and a SpannableString is styled in place. Any
     * other CharSequence, such as a SpannedString, becomes an empty string.
     */
    private static final SpannableString applySpan(final CharSequence s, final Object o) {
        SpannableString string;
        if (s instanceof String) {
            string = new SpannableString(s);
        }
        else {
            string = s instanceof SpannableString ? (SpannableString)s : null;
            if (string == null) {
                string = new SpannableString("");
            }
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text appended at the end also takes the
        // span; on an empty string the span has zero length.
        string.setSpan(o, 0, string.length(), 33);
        return string;
    }
    
    public static final SpannableString concat(final SpannableString spannableString, final SpannableString spannableString2) {
        Intrinsics.checkNotNullParameter(spannableString, "<this>");
        Intrinsics.checkNotNullParameter(spannableString2, "s");
        return new SpannableString(TextUtils.concat(new CharSequence[] { spannableString, spannableString2 }));
    }
    
    public static final SpannableString styledString(final CharSequence charSequence, final int n) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // n is a string resource id, and its text is the key passed to TypefaceCache.
        return applySpan(charSequence, new CustomTypefaceSpan("", TypefaceCache.get(context(), context().getString(n))));
    }
}
