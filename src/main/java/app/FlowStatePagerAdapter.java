/*
 * Pager adapter whose pages come from a list of FragmentWrapper entries, one per FlowState. A
 * fragment is built lazily on the first getItem call for its position and cached in its wrapper,
 * so later calls return the same instance. Page titles prefer displayTitle and fall back to title.
 */
package app;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import o.TitledFragmentPagerAdapter;

public final class FlowStatePagerAdapter extends TitledFragmentPagerAdapter {
  private final ArrayList<FragmentWrapper> flowStateList = new ArrayList<FragmentWrapper>();
  
  public FlowStatePagerAdapter(androidx.fragment.app.FragmentManager fm) {
    super(fm);
    Intrinsics.checkNotNullParameter(fm, "fm");
  }
  
  public final void addFlowState(FlowState flowState, int position) {
    Intrinsics.checkNotNullParameter(flowState, "flowState");
    // Inserts at position and shifts later pages right, so position must lie between 0 and the
    // current count. Mask 14 starts the wrapper with no fragment and empty titles.
    this.flowStateList.add(position, new FragmentWrapper(flowState, null, null, null, 14));
  }
  
  @Override
  public androidx.fragment.app.Fragment getItem(int position) {
    Object object = this.flowStateList.get(position);
    Intrinsics.checkNotNullExpressionValue(object, "mFlowStateList[position]");
    FragmentWrapper wrapper = (FragmentWrapper)object;
    BaseFragment baseFragment = wrapper.getFragment();
    if (baseFragment != null)
      return (androidx.fragment.app.Fragment)baseFragment; 
    FlowFragmentFactory factory = FlowFragmentFactory.INSTANCE;
    // A new fragment is stored in its wrapper before it is returned, so the factory and the
    // setShouldSendEvent(false) call run once per wrapper.
    BaseFragment newFragment = FlowFragmentFactory.createFragment(this.flowStateList.get(position).getFlowState());
    newFragment.setShouldSendEvent(false);
    wrapper.setFragment(newFragment);
    return (androidx.fragment.app.Fragment)newFragment;
  }
  
  @Override
  public int getCount() {
    return this.flowStateList.size();
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    // A null or blank displayTitle selects title, which may itself be null here, whereas getTitle
    // maps a null title to an empty string.
    return (CharSequence)(TextChecks.isNullOrBlank((CharSequence)this.flowStateList.get(position).getDisplayTitle()) ? this.flowStateList.get(position).getTitle() : this.flowStateList.get(position).getDisplayTitle());
  }
  
  @Override
  public String getTitle(int position) {
    String str;
    if (this.flowStateList.get(position).getTitle() != null) {
      str = this.flowStateList.get(position).getTitle();
      Intrinsics.checkNotNull((Object)str);
    } else {
      str = "";
    } 
    return str;
  }
}
