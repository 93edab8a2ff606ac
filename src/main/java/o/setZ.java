/*
 * Base for a Void-result future bound to one setActivated channel, which it requires at
 * construction. It uses the channel's event loop whenever the superclass provides no executor.
 * addListener and removeListener are narrowed to return this type for chaining. await and
 * awaitUninterruptibly return immediately, getNow yields null, and isVoid reports false.
 */
package o;

abstract class setZ extends WindowInsetsAnimationCompat$BoundsCompat<Void> implements setBackgroundTintMode {
    private final setActivated channel;

    protected setZ(setActivated setactivated, getTypeMask gettypemask) {
        super(gettypemask);
        this.channel = getTypes.checkNotNull(setactivated, "channel");
    }

    @Override // o.WindowInsetsAnimationCompat$BoundsCompat
    protected getTypeMask executor() {
        getTypeMask executor = super.executor();
        return executor == null ? channel().eventLoop() : executor;
    }

    @Override // o.WindowInsetsAnimationCompat$BoundsCompat, o.setBackgroundTintMode
    public setBackgroundTintMode addListener(buildAnimationMask<? extends WindowInsetsAnimationCompat$Impl21<? super Void>> buildanimationmask) {
        // The superclass does the registration; returning this keeps the chain typed as
        // setBackgroundTintMode.
        super.addListener(buildanimationmask);
        return this;
    }

    @Override // o.WindowInsetsAnimationCompat$BoundsCompat, o.setBackgroundTintMode
    public setBackgroundTintMode removeListener(buildAnimationMask<? extends WindowInsetsAnimationCompat$Impl21<? super Void>> buildanimationmask) {
        super.removeListener(buildanimationmask);
        return this;
    }

    @Override // o.setBackgroundTintMode
    public setActivated channel() {
        return this.channel;
    }

    @Override // o.setBackgroundTintMode
    public setBackgroundTintMode await() throws InterruptedException {
        return this;
    }

    @Override // o.setBackgroundTintMode
    public setBackgroundTintMode awaitUninterruptibly() {
        return this;
    }

    @Override // o.WindowInsetsAnimationCompat$BoundsCompat
    public Void getNow() {
        return null;
    }

    @Override // o.setBackgroundTintMode
    public boolean isVoid() {
        return false;
    }
}
