/*
 * Holds one pager page: its FlowState, a fragment attached later, and two titles. equals, hashCode
 * and toString cover all four fields in the manner of a Kotlin data class. fragment is the only
 * field with a setter.
 */
package app;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentWrapper {
  private final FlowState flowState;
  
  private BaseFragment fragment;
  
  private String title;
  
  private String displayTitle;
  
  public FragmentWrapper(FlowState flowState, BaseFragment fragment, String title, String displayTitle) {
    Intrinsics.checkNotNullParameter(flowState, "flowState");
    // flowState and displayTitle must be non-null and are checked here; fragment and title may be
    // null.
    Intrinsics.checkNotNullParameter(displayTitle, "displayTitle");
    this.flowState = flowState;
    this.fragment = fragment;
    this.title = title;
    this.displayTitle = displayTitle;
  }
  
  // Set bits of the mask replace fragment (2), title (4) and displayTitle (8) with their defaults.
  public FragmentWrapper(FlowState flowState, BaseFragment fragment, String title, String displayTitle, int mask) {
    // Bit 1 is never consulted, so flowState is always taken as passed and is still checked for
    // null by the main constructor.
    this(flowState, ((mask & 2) != 0) ? null : fragment, ((mask & 4) != 0) ? "" : title, ((mask & 8) != 0) ? "" : displayTitle);
  }
  
  public final String getDisplayTitle() {
    return this.displayTitle;
  }
  
  public final BaseFragment getFragment() {
    return this.fragment;
  }
  
  public final void setFragment(BaseFragment fragment) {
    // Because fragment takes part in equals and hashCode, setting it changes both, and a wrapper
    // already stored in a hash-based collection then sits under a different hash.
    this.fragment = fragment;
  }
  
  public final String getTitle() {
    return this.title;
  }
  
  public final FlowState getFlowState() {
    return this.flowState;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof FragmentWrapper))
      return false; 
    FragmentWrapper wrapper = (FragmentWrapper)other;
    if (!Intrinsics.areEqual(this.flowState, wrapper.flowState))
      return false; 
    if (!Intrinsics.areEqual(this.fragment, wrapper.fragment))
      return false; 
    if (!Intrinsics.areEqual((Object)this.title, (Object)wrapper.title))
      return false; 
    if (!Intrinsics.areEqual((Object)this.displayTitle, (Object)wrapper.displayTitle))
      return false; 
    return true;
  }
  
  @Override
  public int hashCode() {
    int hashCode = this.flowState.hashCode();
    BaseFragment baseFragment = this.fragment;
    int fragmentHash = (baseFragment == null) ? 0 : baseFragment.hashCode();
    String str = this.title;
    // The fields are combined with multiplier 31 in declaration order; a null fragment or title
    // contributes 0, while displayTitle is never null and is hashed directly.
    return ((hashCode * 31 + fragmentHash) * 31 + ((str != null) ? str.hashCode() : 0)) * 31 + this.displayTitle.hashCode();
  }
  
  @Override
  public String toString() {
    FlowState flowState = this.flowState;
    BaseFragment baseFragment = this.fragment;
    String title = this.title;
    String displayTitle = this.displayTitle;
    return "FragmentWrapper(flowState=" + flowState + ", fragment=" + baseFragment + ", title=" + title + ", displayTitle=" + displayTitle + ")";
  }
}
