/*
 * Binds a group leaderboard entry card to a GroupLeaderboardVM. Three observable fields supply the
 * root background, a tagged event handler attached to the root, and the visibility of the
 * entry-point band. Both clickable views call the view model's startMultiTour. Setters and
 * observable callbacks set bits in dirtyFlags and request a rebind. executeBindings consumes the
 * bits under the lock and re-reads and re-registers only the fields whose masks overlap them.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

import common.OnClickCallback;
import databinding.LayoutGroupLeaderboardBinding;

public class GroupLeaderboardBinding extends LayoutGroupLeaderboardBinding implements OnClickCallback.Listener {

    private static final SparseIntArray sparseIdMap;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final View.OnClickListener secondaryClickListener;
    /**
     * Bits: 0x1 background, 0x2 tagged handler, 0x4 band visibility, 0x8 view model, 0x10 full
     * invalidation. Guarded by synchronized(this).
     */
    private long dirtyFlags;

    private final View.OnClickListener primaryClickListener;

    public GroupLeaderboardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, sparseIdMap));
    }

    private GroupLeaderboardBinding(DataBindingComponent component, View view, Object[] objArr) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange. objArr
        // holds the click view, root layout, list and arrow icon by index.
        super(component, view, 3, (View) objArr[2],
                (ConstraintLayout) objArr[0], (DreamRecyclerView) objArr[1],
                (ImageView) objArr[3]);
        dirtyFlags = -1;

        this.primaryClickView.setTag(null);

        this.rootLayout.setTag(null);

        this.entryPointBand.setTag(null);

        this.arrowIcon.setTag(null);
        setRootTag(view);

        // Source ids 1 and 2 tell onCallbackClick whether the primary view or the arrow icon was
        // clicked.
        this.primaryClickListener = new OnClickCallback(this, 1);
        this.secondaryClickListener = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit and is part of every mask in executeBindings, so
            // the first pass sets the listeners and all three fields.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (26 == variableId) {
            setViewModel((GroupLeaderboardVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(GroupLeaderboardVM groupLeaderboardVM) {
        // The view model itself is not registered. Its three fields are registered in
        // executeBindings.
        this.viewModel = groupLeaderboardVM;

        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slots map to the background, tagged handler and band visibility fields, in that order.
        // Field id 0 means the whole field changed.
        switch (i) {
            case 0:
                return onGroupLeaderBoardBackgroundChanged(fieldId);
            case 1:
                return onTaggedEventHandlerChanged(fieldId);
            case 2:
                return onLeaderboardVisibilityChanged(fieldId);
        }
        return false;
    }

    private boolean onGroupLeaderBoardBackgroundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;

        }
        return false;
    }

    private boolean onTaggedEventHandlerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;

        }
        return false;
    }

    private boolean onLeaderboardVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;

        }
        return false;
    }

    @Override
    public void executeBindings() {
        TaggedViewEventHandler taggedEvent = null;
        long dirtyFlags;
        Drawable groupLeaderBoardBackgroundGet = null;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so changes posted during the pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean leaderboardVisibilityGet = null;
        GroupLeaderboardVM changeUtils = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a new view model sets 0x8. 0x8 overlaps 0x19, 0x1a and 0x1c, so all three
            // fields are re-read and re-registered. It does not overlap 0x10, so the click
            // listeners are left as they were.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Drawable> groupLeaderBoardBackground = null;

                if (changeUtils != null) {
                    groupLeaderBoardBackground = changeUtils.getGroupLeaderBoardBackground();
                }

                // Re-registering slot 0, even with null, detaches the listener from any field the
                // previous view model held.
                updateRegistration(0, groupLeaderBoardBackground);

                if (groupLeaderBoardBackground != null) {
                    groupLeaderBoardBackgroundGet = groupLeaderBoardBackground.get();
                }
            }

            ObservableField<TaggedViewEventHandler> taggedEventHandler = null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (changeUtils != null) {
                    taggedEventHandler = changeUtils.getTaggedViewEventHandler();
                }

                updateRegistration(1, taggedEventHandler);

                if (taggedEventHandler != null) {
                    taggedEvent = taggedEventHandler.get();
                }
            }

            ObservableField<Boolean> leaderboardVisibility = null;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (changeUtils != null) {
                    leaderboardVisibility = changeUtils.getLeaderboardEntryPointBandVisibility();
                }

                updateRegistration(2, leaderboardVisibility);

                if (leaderboardVisibility != null) {
                    leaderboardVisibilityGet = leaderboardVisibility.get();
                }
            }

        }

        // Both listeners are final, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryClickView.setOnClickListener(this.primaryClickListener);
            this.arrowIcon.setOnClickListener(this.secondaryClickListener);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, groupLeaderBoardBackgroundGet);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The tag key comes from a string resource. The handler is null when there is no view
            // model or field.
            BindingAdapters.setIxtelinTag(this.rootLayout
                    , this.rootLayout.getResources().getString(2131886776), taggedEvent);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.entryPointBand, leaderboardVisibilityGet);
        }

    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        GroupLeaderboardVM groupLeaderboardVM;
        // Both click sources run startMultiTour. Unknown ids, and clicks with no view model, do
        // nothing.
        switch (sourceId) {
            case 2:
                groupLeaderboardVM = this.viewModel;
                if (groupLeaderboardVM != null ? true : false) {
                    groupLeaderboardVM.startMultiTour();
                }

                break;
            case 1:
                groupLeaderboardVM = this.viewModel;
                if (groupLeaderboardVM != null ? true : false) {
                    groupLeaderboardVM.startMultiTour();
                }

                break;
        }

    }

    static {
        includedLayouts = null;
        sparseIdMap = null;
    }
}
