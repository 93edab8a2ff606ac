/*
 * Binds a promotion banner layout, a card holding an image inside a frame root. Four setters store
 * the view model, click listener, position and banner, and each one sets its own dirty bit and
 * requests a rebind. executeBindings then reads those bits once, loads the first artwork's image
 * with tracking data taken from the view model, and sets the image's content description. Clicks
 * on the card go through a single OnClickCallback to onCallbackClick, which passes the banner and
 * position to the listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

import common.OnClickCallback;

public class PromotionBannerBindingImpl extends PromotionBannerBinding implements OnClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * No included layouts and no id-only views exist, so mapBindings finds all three views by their
   * binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Built once with source id 1, and attached to the card only on a full invalidation.
   */
  private final View.OnClickListener clickHandler;

  private final ImageView iconView;

  /**
   * Bits are 0x1 view model, 0x2 listener, 0x4 position, 0x8 banner and 0x10 full invalidation.
   * The constructor's invalidateAll replaces the starting -1 with 0x10.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
  }

  public PromotionBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Binding slot 0 is the root frame, slot 1 the card and slot 2 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PromotionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView)bindings[1]);
    this.bannerCard.setTag(null);
    ((FrameLayout)bindings[0]).setTag(null);
    this.iconView = (ImageView)bindings[2];
    this.iconView.setTag(null);
    setRootTag(root);
    this.clickHandler = new OnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x10 is set, but every mask in executeBindings includes that bit, so every view is
      // rebound.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean bool = true;
    // An unknown id returns false, and a value of the wrong type throws ClassCastException at the
    // cast.
    if (54 == variableId) {
      setViewModel((OfferVm)value);
    } else if (30 == variableId) {
      setListener((OfferVm.BannerClickListener)value);
    } else if (64 == variableId) {
      setPosition((Integer)value);
    } else if (55 == variableId) {
      setBanner((MyPromotionsQuery.PromotionFeedBanner)value);
    } else {
      bool = false;
    } 
    return bool;
  }

  public void setViewModel(OfferVm viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  /**
   * Bit 0x2 appears in no mask of executeBindings, because the listener is read at click time, so
   * changing it redraws nothing.
   */
  public void setListener(OfferVm.BannerClickListener listener) {
    this.listener = listener;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  public void setPosition(Integer position) {
    this.position = position;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  public void setBanner(MyPromotionsQuery.PromotionFeedBanner banner) {
    this.banner = banner;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a setter called during binding sets fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OfferVm viewModel = this.viewModel;
    Integer position = this.position;
    MyPromotionsQuery.PromotionFeedBanner banner = this.banner;
    String contentDescription = null;
    // 0x1d: view model, position, banner or everything changed
    long imageDirty = 0x1dL & dirtyFlags;
    String imageUrl = null;
    String loadInstanceId;
    String source;
    boolean trackerEnabled;
    // For example, setPosition followed by setBanner gives 0xC. 0xC & 0x1d is 0xC, so the image
    // reloads, and 0xC & 0x15 is 0x4, so the description is recomputed too. A banner change alone
    // (0x8) reloads the image but leaves the description untouched.
    if (imageDirty != 0L) {
      if (viewModel != null) {
        source = viewModel.getSource();
        loadInstanceId = viewModel.getLoadInstanceId();
      } else {
        source = null;
        loadInstanceId = null;
      }
      // A null position unboxes to 0.
      int positionValue = safeUnbox(position);
      List<MyPromotionsQuery.Artwork> artwork;
      if (banner != null) {
        artwork = banner.getArtwork();
      } else {
        artwork = null;
      }
      if ((dirtyFlags & 0x15L) != 0L && viewModel != null)
        contentDescription = viewModel.getContentDescriptionForBannerImage(positionValue);
      // Without a view model, tracking is off and both source and load id stay null.
      trackerEnabled = viewModel != null ? viewModel.enableTracker(positionValue) : false;
      MyPromotionsQuery.Artwork firstArtwork;
      if (artwork != null && !artwork.isEmpty()) {
        firstArtwork = artwork.get(0);
      } else {
        firstArtwork = null;
      }
      // A null or empty artwork list leaves the URL null.
      if (firstArtwork != null)
        imageUrl = firstArtwork.getSrc();
    } else {
      loadInstanceId = null;
      source = null;
      trackerEnabled = false;
    }
    if ((0x10L & dirtyFlags) != 0L)
      this.bannerCard.setOnClickListener(this.clickHandler);
    // The description is applied, null included, only on API level 4 and above.
    if ((dirtyFlags & 0x15L) != 0L && getBuildSdkInt() >= 4)
      this.iconView.setContentDescription(contentDescription);
    if (imageDirty != 0L)
      ImageBindingAdapters.loadImage(this.iconView, imageUrl, null, null, trackerEnabled, loadInstanceId, source, null);
  }

  @Override
  public final void onCallbackClick(int sourceId, View view) {
    OfferVm.BannerClickListener listener = this.listener;
    Number number = this.position;
    MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner = this.banner;
    // Listener, position and banner are read at click time, and the click is ignored while no
    // listener is set.
    if (listener != null)
      listener.onBannerClick(promotionFeedBanner, number.intValue()); 
  }
}
