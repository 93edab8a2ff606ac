/*
 * React Native text span that swaps in a typeface built from a TTC index, weight and variation
 * settings, and sets font feature settings on the paint. Measuring and drawing both apply the same
 * font, so measured widths match what is drawn. The getters report -1 fields as defaults, while
 * applyFont receives the raw values.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.facebook.react.views.text.ReactSpan;
import com.facebook.react.views.text.ReactTypefaceUtils;

public class VariableFontSpan extends MetricAffectingSpan implements ReactSpan {
    private final String variationSettings;

    private final String featureSettings;

    private final AssetManager assetManager;

    private final int ttcIndex;

    private final int weight;

    /**
     * Construct a VariableFontSpan using string based font description.
     *
     * @param ttcIndex             an index for TTC index
     * @param weight               an weight
     * @param featureSettings      an font feature settings
     * @param variationSettings    an font variation settings
     * @param assetManager         an asset manager
     *
     * @see ReactTypefaceUtils#applyStyles(Typeface, int, int, String, AssetManager)
     */
    public VariableFontSpan(
            int ttcIndex,
            int weight,
            String featureSettings,
            String variationSettings,
            AssetManager assetManager) {
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.featureSettings = featureSettings;
        this.variationSettings = variationSettings;
        this.assetManager = assetManager;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyFont(
                textPaint, ttcIndex, weight, featureSettings, variationSettings, assetManager);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyFont(
                textPaint, ttcIndex, weight, featureSettings, variationSettings, assetManager);
    }

    public int getTtcIndex() {
        // -1 stands for unset and reads as index 0; applyFont still receives -1.
        return (ttcIndex == -1) ? 0 : ttcIndex;
    }

    public int getWeight() {
        // -1 reads as 400, e.g. a span made with weight -1 reports 400.
        return (weight == -1) ? 400 : weight;
    }

    public String getVariationSettings() {
        return variationSettings;
    }

    public String getFeatureSettings() {
        return featureSettings;
    }

    private static void applyFont(
            Paint paint,
            int ttcIndex,
            int weight,
            String featureSettings,
            String variationSettings,
            AssetManager assetManager) {
        // The new typeface derives from the paint's current one, so whatever typeface the paint
        // already carries is the base. Feature settings are not passed here but are set on the
        // paint below.
        final Typeface newTypeface = ReactTypefaceUtils
                .applyStyles(paint.getTypeface(), ttcIndex, weight, variationSettings, assetManager);

        paint.setFontFeatureSettings(featureSettings);
        paint.setTypeface(newTypeface);
        // Subpixel text positioning is turned on with every update.
        paint.setSubpixelText(true);
    }
}
