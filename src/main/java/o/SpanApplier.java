/*
 * Holds a span with its offsets and applies it to a spannable builder with computed flags.
 */
package o;

import android.text.SpannableStringBuilder;

import com.facebook.common.logging.FLog;
import com.facebook.react.views.text.ReactSpan;

class SpanApplier {
    protected int end;
    protected ReactSpan span;
    protected int start;

    SpanApplier(int start, int end, ReactSpan span) {
        this.start = start;
        this.end = end;
        this.span = span;
    }

    public void apply(SpannableStringBuilder spannableStringBuilder, int n) {
        int n2 = this.start == 0 ? 18 : 34;
        // The priority is 255 minus the given depth, so n = 10 gives 245, which becomes 0xF50000
        // once shifted. A depth above 255 logs a warning and is clamped to priority 0.
        if ((n = 255 - n) < 0) {
            FLog.w((String)"SetSpanOperation", (String)"Text tree size exceeded the limit, styling may become unpredictable");
        }
        // The span priority goes into bits 16-23 of the flags.
        n = Math.max((int)n, (int)0) << 16 & 0xFF0000;
        spannableStringBuilder.setSpan((Object)this.span, this.start, this.end, n | n2 & ~0xFF0000);
    }
}
