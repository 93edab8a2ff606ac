/*
 * Narrows the getTitleStyle builder API so that its builder methods hand back
 * GlideRequest<TranscodeType> instead of TokenContents or getTitleStyle. Each override of a
 * superclass method forwards to a typed method in this class. That typed method calls a superclass
 * method through super and casts the result to GlideRequest. The class adds no fields, so all
 * request state stays in the superclass, and the typed methods are public so callers can also use
 * them directly.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * TranscodeType appears only in return types and in the setSubtitleStyle and getFingerprintCount
 * parameters, which keeps the chained type fixed across calls.
 */
public class GlideRequest<TranscodeType> extends getTitleStyle implements Cloneable {
    @Override
    public TokenContents $values() {
        // Trace: calling $values() on a TokenContents reference runs this override, then values()
        // below, then super.$values(), and the result comes back cast to GlideRequest.
        return values();
    }

    @Override
    public TokenContents $values(DownsampleStrategy strategy) {
        return InstrumentAction(strategy);
    }

    @Override
    public TokenContents $values(BrowserActionsFallbackMenuAdapter$ViewHolderItem item) {
        return values(item);
    }

    @Override
    public TokenContents $values(BrowserServiceFileProvider provider) {
        return values(provider);
    }

    @Override
    @Deprecated
    public TokenContents $values(displayMenu[] menus) {
        // Deprecated like the varargs InstrumentAction it forwards to; the array is passed
        // straight through as the varargs array, so no copy is made here.
        return InstrumentAction(menus);
    }

    @Override
    public getTitleStyle $values(Integer num) {
        // Declared to return getTitleStyle rather than TokenContents; the GlideRequest from
        // Instrument(Integer) satisfies either type, since GlideRequest extends getTitleStyle.
        return Instrument(num);
    }

    @Override
    public getTitleStyle $values(setSubtitleStyle style) {
        return values(style);
    }

    @Override
    public TokenContents HaptikSDK$b() {
        return HaptikSDK$e();
    }

    @Override
    public TokenContents HaptikSDK$c() {
        return invoke();
    }

    @Override
    public TokenContents HaptikSDK$d() {
        return onXdkEvent();
    }

    @Override
    public TokenContents Instrument() {
        return valueOf();
    }

    @Override
    public TokenContents Instrument(float f) {
        return InstrumentAction(f);
    }

    @Override
    public TokenContents Instrument(int i) {
        return valueOf(i);
    }

    @Override
    public TokenContents Instrument(Priority priority) {
        return values(priority);
    }

    @Override
    public TokenContents Instrument(DecodeFormat format) {
        return $values(format);
    }

    @Override
    public TokenContents Instrument(displayMenu menu) {
        return valueOf(menu);
    }

    @Override
    public TokenContents Instrument(displayMenu[] menus) {
        return values(menus);
    }

    @Override
    public getTitleStyle Instrument(getFingerprintCount count) {
        // The raw getFingerprintCount is passed by unchecked conversion to the TranscodeType-typed
        // InstrumentAction, so its type argument is not checked at this call.
        return InstrumentAction(count);
    }

    @Override
    public TokenContents InstrumentAction(int i) {
        return values(i);
    }

    @Override
    public TokenContents InstrumentAction(Class cls) {
        return $values(cls);
    }

    @Override
    public getTitleStyle InstrumentAction(String str) {
        return $values(str);
    }

    @Override
    public TokenContents asThumbnail() {
        return InstrumentAction();
    }

    @Override
    public TokenContents setTimeout() {
        return HaptikSDK$a();
    }

    @Override
    public TokenContents setTimeout(int i) {
        return $values(i);
    }

    @Override
    public TokenContents setCacheable(boolean flag) {
        return Instrument(flag);
    }

    @Override
    public getTitleStyle setCacheable() {
        return HaptikSDK$a();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through HaptikSDK$a to super.setCacheable() instead of Object.clone(); since
        // HaptikSDK$a declares no checked exceptions, nothing in this body throws the declared
        // CloneNotSupportedException.
        return HaptikSDK$a();
    }

    @Override
    public TokenContents getSignupData() {
        return getInitSettings();
    }

    @Override
    public TokenContents isLogoutPending() {
        return HaptikWebView();
    }

    @Override
    public TokenContents valueOf(Drawable drawable) {
        return Instrument(drawable);
    }

    @Override
    public TokenContents valueOf(BrowserActionsFallbackMenuDialog$1 key, Object value) {
        // The raw key reaches the generic $values(key, value), so the compile-time match between
        // the key's type argument and the value, which the generic form enforces, does not apply
        // to this call.
        return $values(key, value);
    }

    @Override
    public TokenContents valueOf(boolean flag) {
        return $values(flag);
    }

    @Override
    @Deprecated
    public getTitleStyle valueOf(float f) {
        return $values(f);
    }

    @Override
    public getTitleStyle valueOf(File file) {
        return values(file);
    }

    @Override
    public getTitleStyle valueOf(Object obj) {
        return $values(obj);
    }

    @Override
    public getTitleStyle valueOf(TokenContents tokenContents) {
        return Instrument(tokenContents);
    }

    @Override
    public getTitleStyle valueOf(getFingerprintCount count) {
        return values(count);
    }

    @Override
    public TokenContents values(int i, int i2) {
        return Instrument(i, i2);
    }

    @Override
    public TokenContents values(Drawable drawable) {
        return $values(drawable);
    }

    @Override
    public TokenContents values(TokenContents tokenContents) {
        return Instrument(tokenContents);
    }

    @Override
    public TokenContents values(boolean flag) {
        return InstrumentAction(flag);
    }

    @Override
    public getTitleStyle values(Uri uri) {
        return InstrumentAction(uri);
    }

    /**
     * Package-private, so only code in package o can construct one; all four arguments go
     * unchanged to the getTitleStyle constructor.
     */
    GlideRequest(Glide glide, getStartIconStyle style, Class cls, Context context) {
        super(glide, style, cls, context);
    }

    /**
     * Must call super.Instrument(f), not Instrument(f): the unqualified call would dispatch to the
     * override above, which calls back into this method until the stack overflows. The same holds
     * for every typed method below, each of which is paired with an override that calls it.
     */
    public GlideRequest<TranscodeType> InstrumentAction(float f) {
        // The cast throws ClassCastException if the superclass method returns something other than
        // a GlideRequest; every typed method here relies on the same cast.
        return (GlideRequest) super.Instrument(f);
    }

    public GlideRequest<TranscodeType> Instrument(boolean flag) {
        return (GlideRequest) super.setCacheable(flag);
    }

    public GlideRequest<TranscodeType> InstrumentAction(boolean flag) {
        return (GlideRequest) super.values(flag);
    }

    public GlideRequest<TranscodeType> values(BrowserServiceFileProvider provider) {
        return (GlideRequest) super.$values(provider);
    }

    public GlideRequest<TranscodeType> values(Priority priority) {
        return (GlideRequest) super.Instrument(priority);
    }

    public GlideRequest<TranscodeType> $values(Drawable drawable) {
        return (GlideRequest) super.values(drawable);
    }

    /**
     * Three single-int typed methods reach different superclass methods: this one reaches
     * super.setTimeout(int), valueOf(int) reaches super.Instrument(int), and values(int) reaches
     * super.InstrumentAction(int). Choose one by its target, not by its name.
     */
    public GlideRequest<TranscodeType> $values(int i) {
        return (GlideRequest) super.setTimeout(i);
    }

    public GlideRequest<TranscodeType> Instrument(Drawable drawable) {
        return (GlideRequest) super.valueOf(drawable);
    }

    public GlideRequest<TranscodeType> valueOf(int i) {
        return (GlideRequest) super.Instrument(i);
    }

    public GlideRequest<TranscodeType> $values(boolean flag) {
        return (GlideRequest) super.valueOf(flag);
    }

    public GlideRequest<TranscodeType> Instrument(int i, int i2) {
        return (GlideRequest) super.values(i, i2);
    }

    public GlideRequest<TranscodeType> values(int i) {
        return (GlideRequest) super.InstrumentAction(i);
    }

    public GlideRequest<TranscodeType> values(BrowserActionsFallbackMenuAdapter$ViewHolderItem item) {
        return (GlideRequest) super.$values(item);
    }

    /**
     * Y ties the value's static type to the key's type argument, so a mismatched pair fails to
     * compile here before it reaches super.valueOf.
     */
    public <Y> GlideRequest<TranscodeType> $values(BrowserActionsFallbackMenuDialog$1<Y> key, Y value) {
        return (GlideRequest) super.valueOf(key, value);
    }

    public GlideRequest<TranscodeType> $values(Class<?> cls) {
        return (GlideRequest) super.InstrumentAction(cls);
    }

    public GlideRequest<TranscodeType> $values(DecodeFormat format) {
        return (GlideRequest) super.Instrument(format);
    }

    public GlideRequest<TranscodeType> InstrumentAction(DownsampleStrategy strategy) {
        return (GlideRequest) super.$values(strategy);
    }

    public GlideRequest<TranscodeType> onXdkEvent() {
        return (GlideRequest) super.HaptikSDK$d();
    }

    public GlideRequest<TranscodeType> valueOf() {
        return (GlideRequest) super.Instrument();
    }

    public GlideRequest<TranscodeType> getInitSettings() {
        return (GlideRequest) super.getSignupData();
    }

    public GlideRequest<TranscodeType> invoke() {
        return (GlideRequest) super.HaptikSDK$c();
    }

    public GlideRequest<TranscodeType> HaptikWebView() {
        return (GlideRequest) super.isLogoutPending();
    }

    public GlideRequest<TranscodeType> InstrumentAction() {
        return (GlideRequest) super.asThumbnail();
    }

    public GlideRequest<TranscodeType> valueOf(displayMenu<Bitmap> menu) {
        return (GlideRequest) super.Instrument(menu);
    }

    /**
     * Varargs form: values(a, b) builds a two-element array, while the Instrument(displayMenu[])
     * override passes an existing array through unchanged.
     */
    public GlideRequest<TranscodeType> values(displayMenu<Bitmap>... menus) {
        return (GlideRequest) super.Instrument(menus);
    }

    @Deprecated
    public GlideRequest<TranscodeType> InstrumentAction(displayMenu<Bitmap>... menus) {
        return (GlideRequest) super.$values(menus);
    }

    public GlideRequest<TranscodeType> HaptikSDK$e() {
        return (GlideRequest) super.HaptikSDK$b();
    }

    public GlideRequest<TranscodeType> values() {
        return (GlideRequest) super.$values();
    }

    public GlideRequest<TranscodeType> Instrument(TokenContents<?> tokenContents) {
        return (GlideRequest) super.valueOf(tokenContents);
    }

    /**
     * The bound ? super TranscodeType accepts a setSubtitleStyle whose second type argument is
     * TranscodeType or one of its supertypes.
     */
    public GlideRequest<TranscodeType> values(setSubtitleStyle<?, ? super TranscodeType> style) {
        return (GlideRequest) super.$values(style);
    }

    /**
     * Reached from the raw valueOf(getFingerprintCount) override, this ends at
     * super.valueOf(count). InstrumentAction below is the route for
     * Instrument(getFingerprintCount) and ends at super.Instrument(count).
     */
    public GlideRequest<TranscodeType> values(getFingerprintCount<TranscodeType> count) {
        return (GlideRequest) super.valueOf(count);
    }

    public GlideRequest<TranscodeType> InstrumentAction(getFingerprintCount<TranscodeType> count) {
        return (GlideRequest) super.Instrument(count);
    }

    @Deprecated
    public GlideRequest<TranscodeType> $values(float f) {
        return (GlideRequest) super.valueOf(f);
    }

    public GlideRequest<TranscodeType> $values(Object obj) {
        return (GlideRequest) super.valueOf(obj);
    }

    public GlideRequest<TranscodeType> $values(String str) {
        return (GlideRequest) super.InstrumentAction(str);
    }

    public GlideRequest<TranscodeType> InstrumentAction(Uri uri) {
        return (GlideRequest) super.values(uri);
    }

    public GlideRequest<TranscodeType> values(File file) {
        return (GlideRequest) super.valueOf(file);
    }

    /**
     * Overload choice matters: Instrument(5) binds to the int override, which goes through
     * valueOf(int) to super.Instrument(int). Instrument(Integer.valueOf(5)) binds here and reaches
     * super.$values(Integer). A null num is passed on as is.
     */
    public GlideRequest<TranscodeType> Instrument(Integer num) {
        return (GlideRequest) super.$values(num);
    }

    /**
     * The only typed method that calls the no-argument super.setCacheable(); the setTimeout() and
     * setCacheable() overrides and clone() all end here.
     */
    public GlideRequest<TranscodeType> HaptikSDK$a() {
        return (GlideRequest) super.setCacheable();
    }
}
