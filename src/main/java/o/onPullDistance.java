/*
 * Creates three static instances by handing Callable suppliers to onPull methods, and returns each
 * one through a further onPull call in its getter. Each supplier reads an INSTANCE from its own
 * nested holder class, so the JVM builds that object only when the holder is first touched, and
 * class initialization makes that creation happen once. Static fields initialize in textual order
 * before the static block runs. The block also passes a fourth supplier to onPull.Instrument and
 * discards the result.
 */
package o;

import java.util.concurrent.Callable;

public final class onPullDistance {
  static final createOnCommitContentListenerUsingPerformReceiveContent fallbackInstance = onPull.valueOf(new FallbackSupplier());
  
  static final createOnCommitContentListenerUsingPerformReceiveContent sharedInstance = onPull.values(new SharedSupplier());
  
  static final createOnCommitContentListenerUsingPerformReceiveContent lazyInstance = onPull.InstrumentAction(new LazySupplier());
  
  static {
    CompoundButtonCompat.InstrumentAction();
    // The returned value is not stored, so this call is made only for its effect inside onPull.
    onPull.Instrument(new FallbackValueSupplier());
  }
  
  public static createOnCommitContentListenerUsingPerformReceiveContent getFallbackInstance() {
    // The stored instance is not returned directly; it goes through onPull.Instrument first, and
    // the lazy and shared getters follow the same pattern with other onPull methods.
    return onPull.Instrument(fallbackInstance);
  }
  
  public static createOnCommitContentListenerUsingPerformReceiveContent getLazyInstance() {
    return onPull.$values(lazyInstance);
  }
  
  public static createOnCommitContentListenerUsingPerformReceiveContent getSharedInstance() {
    return onPull.values(sharedInstance);
  }
  
  /**
   * Holder class: INSTANCE is created on the first access to SharedHolder, not when onPullDistance
   * loads.
   */
  abstract static class SharedHolder {
    static final createOnCommitContentListenerUsingPerformReceiveContent INSTANCE = new CheckedTextViewCompat();
  }
  
  static final class SharedSupplier implements Callable {
    /**
     * call returns Object because Callable is used raw; get gives callers the typed value.
     */
    public static createOnCommitContentListenerUsingPerformReceiveContent get() {
      return SharedHolder.INSTANCE;
    }
    
    @Override
    public Object call() {
      return get();
    }
  }
  
  static final class LazySupplier implements Callable {
    public static createOnCommitContentListenerUsingPerformReceiveContent get() {
      return LazyHolder.INSTANCE;
    }
    
    @Override
    public Object call() {
      return get();
    }
  }
  
  abstract static class LazyHolder {
    /**
     * Built only when LazySupplier.get first reads this field.
     */
    static final createOnCommitContentListenerUsingPerformReceiveContent INSTANCE = new setCheckMarkTintList();
  }
  
  abstract static class FallbackValueHolder {
    /**
     * Used only by FallbackValueSupplier, which the static block passes to onPull.Instrument.
     */
    static final createOnCommitContentListenerUsingPerformReceiveContent INSTANCE = new getCheckMarkTintList();
  }
  
  static final class FallbackValueSupplier implements Callable {
    public static createOnCommitContentListenerUsingPerformReceiveContent get() {
      return FallbackValueHolder.INSTANCE;
    }
    
    @Override
    public Object call() {
      return get();
    }
  }
  
  abstract static class FallbackHolder {
    /**
     * Distinct from FallbackValueHolder: this one backs fallbackInstance through FallbackSupplier.
     */
    static final createOnCommitContentListenerUsingPerformReceiveContent INSTANCE = new CheckedTextViewCompat$Api16Impl();
  }
  
  static final class FallbackSupplier implements Callable {
    public static createOnCommitContentListenerUsingPerformReceiveContent get() {
      return FallbackHolder.INSTANCE;
    }
    
    @Override
    public Object call() {
      return get();
    }
  }
}
