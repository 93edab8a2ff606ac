/*
 * Deprecated base for TrustedWebActivityIntent targets whose lifecycle and drawable callbacks do
 * nothing. It keeps only the parseIfNeeded request passed to InstrumentAction and returns it from
 * values(), which gives null until one is set.
 */
package o;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class store<Z> implements TrustedWebActivityIntent<Z>
{
    private parseIfNeeded request;
    
    @Override
    public void HaptikSDK$d() {
    }
    
    @Override
    public void HaptikSDK$e() {
    }
    
    @Override
    public void InstrumentAction(final parseIfNeeded request) {
        this.request = request;
    }
    
    @Override
    public void InstrumentAction(final Drawable drawable) {
    }
    
    @Override
    public void a_(final Drawable drawable) {
    }
    
    @Override
    public void invoke() {
    }
    
    @Override
    public parseIfNeeded values() {
        return this.request;
    }
    
    @Override
    public void values(final Drawable drawable) {
    }
}
