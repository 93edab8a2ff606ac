/*
 * Holds two static option constants, each built from a string key and a default: a decode format
 * defaulting to DecodeFormat.DEFAULT, and a boolean defaulting to false.
 */
package o;

import com.bumptech.glide.load.DecodeFormat;

public final class isBoundToService
{
    public static final BrowserActionsFallbackMenuDialog$1<DecodeFormat> decodeFormat;
    public static final BrowserActionsFallbackMenuDialog$1<Boolean> disableAnimation;
    
    static {
        decodeFormat = BrowserActionsFallbackMenuDialog$1.Instrument("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        disableAnimation = BrowserActionsFallbackMenuDialog$1.Instrument("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
    }
}
