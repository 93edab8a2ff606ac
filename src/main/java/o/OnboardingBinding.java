/*
 * Abstract data-binding base for an onboarding layout. It keeps final references to an animation
 * view, an image view and a view pager, and holds a bindable onboarding item. Its static inflate
 * methods create the binding from one fixed layout resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final Dream11LottieAnimationView animationView;

  public final ImageView imageView;

  public final ViewPager pager;

  @Bindable
  protected OnboardingModel item;

  /**
   * The subclass passes in the three views it found in the inflated layout.
   */
  protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount, Dream11LottieAnimationView animationView, ImageView imageView, ViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
    this.pager = pager;
  }

  /**
   * Uses the default binding component that DataBindingUtil has set, so callers need not pass one.
   */
  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the fixed layout resource into parent. It attaches the result to
    // parent only when attachToParent is true, and ties it to the given component.
    return inflateInternal(inflater, 2131558919, parent, attachToParent, component);
  }
}
