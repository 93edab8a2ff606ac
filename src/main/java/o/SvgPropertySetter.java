/*
 * Contract for applying SVG presentation attributes to an Android view, one setter per attribute,
 * with values arriving as React Native bridge types such as ReadableMap for paint and font and
 * ReadableArray for matrices and dash patterns. Font size, font weight, stroke width and stroke
 * dash array each have two overloads, one for a numeric or array value and one for a String, so
 * implementers must handle both forms.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * T bounds the target to View subclasses.
 */
public interface SvgPropertySetter<T extends View> {
    void setClipPath(T object, String clipPath);
    /**
     * Rule, linecap, linejoin and vector-effect values arrive as int codes whose mapping this
     * interface does not define.
     */
    void setClipRule(T object, int clipRule);
    void setDisplay(T object, String display);
    void setFill(T object, ReadableMap fill);
    void setFillOpacity(T object, float fillOpacity);
    void setFillRule(T object, int fillRule);
    void setFont(T object, ReadableMap font);
    /**
     * A boxed Double, so implementations may receive null.
     */
    void setFontSize(T object, Double fontSize);
    void setFontSize(T object, String fontSize);
    void setFontWeight(T object, Double fontWeight);
    void setFontWeight(T object, String fontWeight);
    void setMarkerEnd(T object, String markerEnd);
    void setMarkerMid(T object, String markerMid);
    void setMarkerStart(T object, String markerStart);
    void setMask(T object, String mask);
    /**
     * The matrix arrives as a bridge array; its expected length and layout are left to
     * implementers.
     */
    void setMatrix(T object, ReadableArray matrix);
    void setName(T object, String name);
    void setPointerEvents(T object, String pointerEvents);
    void setPropList(T object, ReadableArray propList);
    void setResponsible(T object, boolean responsible);
    void setStroke(T object, ReadableMap stroke);
    void setStrokeDasharray(T object, ReadableArray strokeDashArray);
    void setStrokeDasharray(T object, String dash);
    void setStrokeDashoffset(T object, float strokeDashoffset);
    void setStrokeLinecap(T object, int strokeLinecap);
    void setStrokeLinejoin(T object, int strokeLinejoin);
    void setStrokeMiterlimit(T object, float strokeMiterLimit);
    void setStrokeOpacity(T object, float strokeOpacity);
    void setStrokeWidth(T object, Double strokeWidth);
    void setStrokeWidth(T object, String strokeWidth);
    void setVectorEffect(T object, int vectorEffect);
}
