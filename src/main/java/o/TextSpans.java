/*
 * Turns a string into a SpannableString with underline, strikethrough or both over the whole text,
 * chosen by the decoration in textStyle.
 */
package o;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.fentavio.storyly.config.styling.c;

public final class TextSpans {

  public static SpannableString createStyledText(String text, TextStyle textStyle) {
    SpannableString spannableString = new SpannableString(text);

    // A null textStyle or other decoration yields plain text, and UNDERLINE_AND_STRIKE_THROUGH
    // passes both checks and gets both spans.
    if ((textStyle == null ? null : textStyle.textDecoration) == c.UNDERLINE || (textStyle == null ? null : textStyle.textDecoration) == c.UNDERLINE_AND_STRIKE_THROUGH) {
      // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is later inserted at either end.
      spannableString.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if ((textStyle == null ? null : textStyle.textDecoration) == c.STRIKE_THROUGH || (textStyle == null ? null : textStyle.textDecoration) == c.UNDERLINE_AND_STRIKE_THROUGH) {
      spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return spannableString;
  }
}
