/*
 * A single-method callback that receives one EdgeEffectCompat$Api21Impl item.
 */
package o;

public interface ImageViewCompat {
    void apply(EdgeEffectCompat$Api21Impl item);
}
