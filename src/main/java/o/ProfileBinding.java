/*
 * Binds a profile row from a ProfileItem: picture, name with an official-tick badge, subtitle,
 * description and a footer. No observable is registered (zero local fields, and onFieldChange
 * always returns false). The views therefore refresh only when setData or invalidateAll sets a
 * dirty bit and executeBindings runs. The subtitle is hidden for the PAGE and CELEBRITY user
 * types. Taps on the whole row and on the footer go through two callbacks to the item's
 * PageClickListener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import common.CallbackResult;
import common.OnClickCallback;

public class ProfileBinding extends ProfileBindingBase implements InvokeCallback.Listener, OnClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by id rather than by tag and get slots 6 and 7 of the eight
        // that mapBindings fills; this class keeps neither in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.divider, 6);
        sViewsWithIds.put(com.app.dream11Pro.R.id.name_role_container, 7);
    }

    // views
    private final ConstraintLayout constraintLayout;
    // listeners
    private final kotlin.jvm.functions.Function0<kotlin.Unit> mCallback2;
    private final View.OnClickListener onClickListener;
    private long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero local fields means the ProfileItem is not observed, so only setData or
        // invalidateAll cause a rebind.
        super(bindingComponent, root, 0
                , (CircularImageView) bindings[1]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[3]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[5]
        );
        // views
        this.profileImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new InvokeCallback(this, 2);
        // Id 2 marks the footer callback, handed back to onCallbackInvoke, and id 1 the row click,
        // handed back to onCallbackClick.
        onClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 rebinds all, since both masks in executeBindings, 0x3 and 0x2, contain it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted, as the profile item; any other id returns false.
        if (53 == variableId) {
            setData((ProfileItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(ProfileItem icon) {
        // No listener is registered, so later changes inside the same ProfileItem appear only
        // after setData is called again or the binding is invalidated.
        this.mData = icon;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered for this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setData that arrives mid-pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageUrl = null;
        java.lang.String dataSubtitle = null;
        UserType dataUserType = null;
        java.lang.String dataBadgeUrl = null;
        boolean notPage = false;
        java.lang.String dataDescription = null;
        boolean showSubtitle = false;
        int subtitleVisibility = 0;
        java.lang.String dataName = null;
        ProfileItem data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value stays null and notPage turns true, because null is
                // not PAGE.
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.badgeUrl
                    dataBadgeUrl = data.getBadgeUrl();
                    // read data.userType
                    dataUserType = data.getUserType();
                    // read data.name
                    dataName = data.getName();
                    // read data.description
                    dataDescription = data.getDescription();
                }


                // read !(data.userType == UserType.PAGE)
                notPage = !(dataUserType == UserType.PAGE);
            // Bit 0x20 records a non-PAGE type and 0x10 a PAGE type, for the subtitle decision
            // that follows.
            if((dirtyFlags & 0x3L) != 0) {
                if(notPage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the subtitle is shown only for users that are neither a page nor a celebrity
        showSubtitle = (dirtyFlags & 0x20L) != 0 && dataUserType != UserType.CELEBRITY;
        // Worked through: CELEBRITY sets 0x20 but fails the type test, giving false; PAGE sets
        // only 0x10, giving false; any other type, or null, gives true. When 0x3 is clear neither
        // branch bit is set and showSubtitle stays false, but no view is touched in that pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!notPage) {
                showSubtitle = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showSubtitle ? 0x8L : 0x4L;
            }
            // subtitleVisibility starts at 0, which is View.VISIBLE, so only the hidden case needs
            // an assignment.
            if (!showSubtitle) {
                subtitleVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImage(this.profileImage, dataImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataSubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataName);
            // The badge is drawn from the user type and badge URL at a size read from a dimension
            // resource.
            common.BindingAdaptersKt.setOfficialTickDrawable(this.nameText, dataUserType, dataBadgeUrl, java.lang.Float.valueOf(this.nameText.getResources().getDimension(2131165346)));
        }
        // Both click handlers are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.constraintLayout.setOnClickListener(this.onClickListener);
            BindingAdapters.setOnClick(this.footerText, this.mCallback2);
        }
    }
    // callback impls
    @Override
    public final CallbackResult onCallbackInvoke() {
        // Footer taps call onFooterClick with the current item only when the item and its
        // PageClickListener both exist; the result is always null.
        PageClickListener pageClicker = null;
        ProfileItem dataCallbackNullMData = this.mData;
        boolean dataCallbackNull = false;

        dataCallbackNull = (dataCallbackNullMData) != (null);
        if (dataCallbackNull) {
            pageClicker = dataCallbackNullMData.getPageClickListener();


            dataCallbackNull = (pageClicker) != (null);
            if (dataCallbackNull) {
                pageClicker.onFooterClick(dataCallbackNullMData);
            }
        }
        return null;
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Row taps call onItemClick in the same way and do nothing when the item or its listener
        // is null; sourceId is not checked since 1 is the only click source here.
        PageClickListener pageClicker1 = null;
        ProfileItem dataCallbackNull1MData = this.mData;
        boolean dataCallbackNull1 = false;

        dataCallbackNull1 = (dataCallbackNull1MData) != (null);
        if (dataCallbackNull1) {
            pageClicker1 = dataCallbackNull1MData.getPageClickListener();


            dataCallbackNull1 = (pageClicker1) != (null);
            if (dataCallbackNull1) {
                pageClicker1.onItemClick(dataCallbackNull1MData);
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): subtitle hidden
        flag 3 (0x8L): subtitle shown
        flag 4 (0x10L): user type is PAGE
        flag 5 (0x20L): user type is not PAGE
    flag mapping end*/
}
