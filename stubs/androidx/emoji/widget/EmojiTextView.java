// Stand-in for androidx.emoji's EmojiTextView (the androidx.emoji library is not served here): a text
// view that shows its text as given, without EmojiCompat's replacement of emoji glyphs.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike the library's EmojiTextView, this one has no constructor taking a default style
 * attribute.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
