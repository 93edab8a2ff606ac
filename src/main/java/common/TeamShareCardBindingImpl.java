/*
 * Binds a team-share card layout to a TeamShareCardVm and a highlighted flag through the AndroidX
 * data binding runtime. Setters and field-change callbacks only OR bits into a dirty mask and
 * request a rebind. executeBindings then snapshots and clears that mask under the lock, reads only
 * the values whose bits are set, and pushes them into the views. Each of the view model's eight
 * observable fields is registered under a local id from 0 to 7, so onFieldChange can map a change
 * back to its bit. Bit 0x400 marks a full rebind, and a new view model (0x200) forces every value
 * derived from the view model to be reread.
 */
package common;

import android.util.SparseIntArray;
import app.TeamShareCardBinding;
import o.ImageBindingAdapters;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Views declared in the base class, such as firstTeamFlag and timerView, are filled through the
 * super constructor; the final fields below hold views only this class touches.
 */
public class TeamShareCardBindingImpl extends TeamShareCardBinding {

    /**
     * No included layouts are passed to mapBindings, so every bound view must sit directly in this
     * layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 23 of the bindings array, so mapBindings can place these views
     * without this class binding anything to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x80: observable fields of the view model, 0x100: isHighlighted, 0x200: viewModel
    private long mDirtyFlags = -1;
    private final androidx.cardview.widget.CardView cardContainer;
    private final androidx.cardview.widget.CardView cardSecondary;
    private final androidx.constraintlayout.widget.ConstraintLayout layoutSignup;
    private final androidx.constraintlayout.widget.ConstraintLayout layoutInit;
    private final LinearLayout playersContainer;
    private final ImageView siteImage;
    private final D11TextView firstTeamShortNameText;
    private final D11TextView secondTeamShortNameText;

    static {
        // These ids land at indexes 19 to 23 of the 24-slot array, above the 0 to 18 the
        // constructor reads, so the two ranges never collide.
        sViewsWithIds.put(com.app.dream11Pro.R.id.nestedScrollView, 19);
        sViewsWithIds.put(com.app.dream11Pro.R.id.avatar, 20);
        sViewsWithIds.put(com.app.dream11Pro.R.id.barrier_players_point, 21);
        sViewsWithIds.put(com.app.dream11Pro.R.id.divider, 22);
        sViewsWithIds.put(com.app.dream11Pro.R.id.matchStatusInTextView, 23);
    }

    /**
     * mapBindings walks the view tree into a 24-element array whose slot positions the private
     * constructor relies on.
     */
    public TeamShareCardBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot index is cast to a fixed view type, so the indexes must agree with the layout
     * order mapBindings uses or the casts throw ClassCastException.
     */
    private TeamShareCardBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 8 is the count of local observable field ids, matching cases 0 to 7 in onFieldChange
        // and the ids passed to updateRegistration.
        super(component, view, 8
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (com.garmeza.design.textview.D11TextView) bindings[12]
                , (com.garmeza.design.textview.D11TextView) bindings[4]
                , (com.garmeza.design.textview.D11TextView) bindings[8]
                , (com.garmeza.design.textview.D11TextView) bindings[14]
                , (com.garmeza.design.textview.D11TextView) bindings[15]
                , (com.garmeza.design.textview.D11TextView) bindings[16]
                , (com.garmeza.design.textview.D11TextView) bindings[17]
                , (com.garmeza.design.textview.D11TextView) bindings[3]
                , (com.app.dream11.ui.CountDownTimerTextView) bindings[7]
        );
        // Clears the tag that placed each view in the bindings array once the view has been
        // captured.
        this.firstTeamFlag.setTag(null);
        this.secondTeamFlag.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.cardSecondary = (androidx.cardview.widget.CardView) bindings[1];
        this.cardSecondary.setTag(null);
        this.layoutSignup = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.layoutSignup.setTag(null);
        this.layoutInit = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.layoutInit.setTag(null);
        this.playersContainer = (android.widget.LinearLayout) bindings[18];
        this.playersContainer.setTag(null);
        this.siteImage = (android.widget.ImageView) bindings[2];
        this.siteImage.setTag(null);
        this.firstTeamShortNameText = (com.garmeza.design.textview.D11TextView) bindings[6];
        this.firstTeamShortNameText.setTag(null);
        this.secondTeamShortNameText = (com.garmeza.design.textview.D11TextView) bindings[9];
        this.secondTeamShortNameText.setTag(null);
        this.sharedTeamPointsText.setTag(null);
        this.siteTagText.setTag(null);
        this.matchStatusText.setTag(null);
        this.firstTeamNameView.setTag(null);
        this.firstTeamCountText.setTag(null);
        this.secondTeamNameView.setTag(null);
        this.secondTeamCountText.setTag(null);
        this.tourNameText.setTag(null);
        this.timerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        // Runs last because the first executeBindings touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings (0x500, 0x6ff and 0x600 to
            // 0x680), so assigning it alone still refreshes every view.
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 the field starts with before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 36 routes to setHighlighted and 81 to setViewModel, the same ids those setters pass
        // to notifyPropertyChanged. Any other id returns false so callers know the variable is not
        // declared here, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (81 == variableId) {
            setViewModel((com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHighlighted(java.lang.Boolean Highlighted) {
        // The value is stored before the dirty bit is set, so a bind triggered by that bit always
        // reads the new value.
        this.isHighlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners on the binding itself, separately from the rebind of this
        // binding's own views.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm viewModel) {
        // Setting 0x200 makes executeBindings reread all eight observable fields and call
        // updateRegistration for each, which moves observation off the previous view model's
        // fields.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTimeUntilRoundLockChanged(fieldId);
            case 1:
                return onMatchStatusTextColorChanged(fieldId);
            case 2:
                return onMatchStatusInTextChanged(fieldId);
            case 3:
                return onPreRoundLockChanged(fieldId);
            case 4:
                return onSharedTeamPointsChanged(fieldId);
            case 5:
                return onFirstTeamShortTextChanged(fieldId);
            case 6:
                return onSecondTeamShortTextChanged(fieldId);
            case 7:
                return onTourNameChanged(fieldId);
        }
        // Unknown slots are ignored and trigger no rebind.
        return false;
    }

    /**
     * Only fieldId 0, the id reported for a whole-value change, marks the bit; any other property
     * id returns false and causes no rebind. Bit 0x1 feeds only the countdown restart under mask
     * 0x601.
     */
    private boolean onTimeUntilRoundLockChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds only the status text colour update under mask 0x602.
     */
    private boolean onMatchStatusTextColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 rereads the status string for matchStatusText under mask 0x604.
     */
    private boolean onMatchStatusInTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the four visibility toggles under mask 0x608.
     */
    private boolean onPreRoundLockChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 updates only sharedTeamPointsText under mask 0x610.
     */
    private boolean onSharedTeamPointsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 updates both first-team name views under mask 0x620.
     */
    private boolean onFirstTeamShortTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 updates both second-team name views under mask 0x640.
     */
    private boolean onSecondTeamShortTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 updates only tourNameText under mask 0x680.
     */
    private boolean onTourNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving mid-bind sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied to locals so a setter running during the bind cannot change them
        // halfway through.
        java.lang.Boolean isHighlighted = this.isHighlighted;
        TeamShareCardVm viewModel = this.viewModel;
        // 0x500 recomputes the colour when highlighted changes (0x100) or on a full invalidate
        // (0x400); a new view model alone does not recompute it.
        long highlightDirtyFlags = dirtyFlags & 0x500L;
        int cardBackgroundColor;
        if (highlightDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset highlight picks the
            // non-highlighted colour.
            boolean highlighted = androidx.databinding.ViewDataBinding.safeUnbox(isHighlighted);
            if (highlightDirtyFlags != 0L) {
                dirtyFlags |= highlighted ? 0x1000L : 0x800L;
            }
            androidx.cardview.widget.CardView colorView;
            int colorRes;
            // Both branches resolve against cardContainer; only the colour resource differs.
            if (highlighted) {
                colorView = cardContainer;
                colorRes = 2131099837;
            } else {
                colorView = cardContainer;
                colorRes = 2131099822;
            }
            cardBackgroundColor = getColorFromResource(colorView, colorRes);
        } else {
            // This zero is never applied, because setCardBackgroundColor runs only under the same
            // 0x500 mask.
            cardBackgroundColor = 0;
        }
        String siteImgSrc;
        boolean isNotPreRoundLock;
        LinkedHashMap<Integer, PreviewPlayerInfo> specialPlayerListMap;
        String firstTeamPlayersCount;
        String secondTeamPlayersCount;
        IMessageViewTouchListener viewLongPressListener;
        String siteTag;
        Boolean preRoundLock;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDynamicCardAttachedListener;
        Date timeUntilRoundLock;
        String tourName;
        String matchStatusInText;
        int matchStatusTextColor;
        String secondTeamFlagSrc;
        String firstTeamFlagSrc;
        String sharedTeamPoints;
        String secondTeamShortName;
        String firstTeamShortName;
        // 0x6ff covers the eight field bits, viewModel and full invalidate. When none is set, all
        // locals take defaults and only the highlight colour can change.
        if ((0x6ffL & dirtyFlags) != 0L) {
            // Each field block reruns when its own bit, the view model bit or the full-invalidate
            // bit is set.
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.databinding.ObservableField timeUntilRoundLockField;
                if (viewModel != null) {
                    timeUntilRoundLockField = viewModel.getTimeUntilRoundLock();
                } else {
                    timeUntilRoundLockField = null;
                }
                // Called even with null, so observation of a replaced view model's field is
                // dropped and slot 0 tracks the current field.
                updateRegistration(0, timeUntilRoundLockField);
                if (timeUntilRoundLockField != null) {
                    timeUntilRoundLock = (Date) timeUntilRoundLockField.get();
                } else {
                    timeUntilRoundLock = null;
                }
            } else {
                timeUntilRoundLock = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.databinding.ObservableField matchStatusTextColorField;
                if (viewModel != null) {
                    matchStatusTextColorField = viewModel.getMatchStatusTextColor();
                } else {
                    matchStatusTextColorField = null;
                }
                updateRegistration(1, matchStatusTextColorField);
                // safeUnbox yields 0 for a null Integer, so a missing colour becomes colour int 0.
                matchStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(matchStatusTextColorField != null
                        ? (Integer) matchStatusTextColorField.get() : null);
            } else {
                matchStatusTextColor = 0;
            }
            // These plain getters have no change notification, so they are reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0L) {
                TeamShareCardModel teamShareCardModel;
                if (viewModel != null) {
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    specialPlayerListMap = viewModel.getSpecialPlayerListMap();
                    teamShareCardModel = viewModel.getTeamShareCardModel();
                    onDynamicCardAttachedListener = viewModel.getOnDynamicCardAttachedListener();
                } else {
                    viewLongPressListener = null;
                    specialPlayerListMap = null;
                    teamShareCardModel = null;
                    onDynamicCardAttachedListener = null;
                }
                TeamShareCardModel.TeamShareMatchModel match;
                // Each null link in the model, match and squad chain collapses every value below
                // it to null or 0.
                if (teamShareCardModel != null) {
                    match = teamShareCardModel.getMatch();
                } else {
                    match = null;
                }
                List<TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel> squad;
                if (match != null) {
                    squad = match.getSquad();
                    siteTag = match.getSiteTag();
                    siteImgSrc = match.getSiteImgSrc();
                } else {
                    squad = null;
                    siteTag = null;
                    siteImgSrc = null;
                }
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel firstTeamSquad;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel secondTeamSquad;
                // A squad list with fewer than two entries leaves the missing teams null.
                if (squad != null) {
                    // With a one-element squad, first is element 0, while second is null and ends
                    // up as count "0" with a null flag source.
                    secondTeamSquad = squad.size() > 1 ? squad.get(1) : null;
                    firstTeamSquad = squad.isEmpty() ? null : squad.get(0);
                } else {
                    firstTeamSquad = null;
                    secondTeamSquad = null;
                }
                int secondTeamSelectedCount;
                if (secondTeamSquad != null) {
                    secondTeamFlagSrc = secondTeamSquad.getFlagSrc();
                    secondTeamSelectedCount = secondTeamSquad.getSelectedPlayersCount();
                } else {
                    secondTeamSelectedCount = 0;
                    secondTeamFlagSrc = null;
                }
                int firstTeamSelectedCount;
                if (firstTeamSquad != null) {
                    firstTeamSelectedCount = firstTeamSquad.getSelectedPlayersCount();
                    firstTeamFlagSrc = firstTeamSquad.getFlagSrc();
                } else {
                    firstTeamFlagSrc = null;
                    firstTeamSelectedCount = 0;
                }
                // String.valueOf turns a missing team's 0 into the text "0" instead of an empty
                // view.
                secondTeamPlayersCount = String.valueOf(secondTeamSelectedCount);
                firstTeamPlayersCount = String.valueOf(firstTeamSelectedCount);
            } else {
                // These defaults never reach a view: everything they feed runs only under 0x600,
                // which this branch excludes.
                viewLongPressListener = null;
                firstTeamFlagSrc = null;
                siteTag = null;
                specialPlayerListMap = null;
                siteImgSrc = null;
                onDynamicCardAttachedListener = null;
                secondTeamPlayersCount = null;
                secondTeamFlagSrc = null;
                firstTeamPlayersCount = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                androidx.databinding.ObservableField matchStatusInTextField;
                if (viewModel != null) {
                    matchStatusInTextField = viewModel.getMatchStatusInText();
                } else {
                    matchStatusInTextField = null;
                }
                updateRegistration(2, matchStatusInTextField);
                if (matchStatusInTextField != null) {
                    matchStatusInText = (String) matchStatusInTextField.get();
                } else {
                    matchStatusInText = null;
                }
            } else {
                matchStatusInText = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                androidx.databinding.ObservableField preRoundLockField;
                if (viewModel != null) {
                    preRoundLockField = viewModel.isPreRoundLock();
                } else {
                    preRoundLockField = null;
                }
                updateRegistration(3, preRoundLockField);
                if (preRoundLockField != null) {
                    preRoundLock = (Boolean) preRoundLockField.get();
                } else {
                    preRoundLock = null;
                }
                // A null preRoundLock unboxes to false, so isNotPreRoundLock becomes true while
                // preRoundLock itself stays null. For example, a TRUE field gives
                // isNotPreRoundLock false.
                isNotPreRoundLock = !androidx.databinding.ViewDataBinding.safeUnbox(preRoundLock);
            } else {
                // Unused defaults, since the visibility updates run only under 0x608.
                isNotPreRoundLock = false;
                preRoundLock = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                androidx.databinding.ObservableField sharedTeamPointsField;
                if (viewModel != null) {
                    sharedTeamPointsField = viewModel.getSharedTeamPoints();
                } else {
                    sharedTeamPointsField = null;
                }
                updateRegistration(4, sharedTeamPointsField);
                if (sharedTeamPointsField != null) {
                    sharedTeamPoints = (String) sharedTeamPointsField.get();
                } else {
                    sharedTeamPoints = null;
                }
            } else {
                sharedTeamPoints = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                androidx.databinding.ObservableField firstTeamShortNameField;
                if (viewModel != null) {
                    firstTeamShortNameField = viewModel.getFirstTeamShortName();
                } else {
                    firstTeamShortNameField = null;
                }
                updateRegistration(5, firstTeamShortNameField);
                if (firstTeamShortNameField != null) {
                    firstTeamShortName = (String) firstTeamShortNameField.get();
                } else {
                    firstTeamShortName = null;
                }
            } else {
                firstTeamShortName = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                androidx.databinding.ObservableField secondTeamShortNameField;
                if (viewModel != null) {
                    secondTeamShortNameField = viewModel.getSecondTeamShortName();
                } else {
                    secondTeamShortNameField = null;
                }
                updateRegistration(6, secondTeamShortNameField);
                if (secondTeamShortNameField != null) {
                    secondTeamShortName = (String) secondTeamShortNameField.get();
                } else {
                    secondTeamShortName = null;
                }
            } else {
                secondTeamShortName = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                androidx.databinding.ObservableField tourNameField;
                if (viewModel != null) {
                    tourNameField = viewModel.getTourName();
                } else {
                    tourNameField = null;
                }
                updateRegistration(7, tourNameField);
                if (tourNameField != null) {
                    tourName = (String) tourNameField.get();
                } else {
                    tourName = null;
                }
            } else {
                tourName = null;
            }
        } else {
            // With none of the 0x6ff bits set, nothing below that depends on the view model runs,
            // so these values are placeholders.
            secondTeamShortName = null;
            sharedTeamPoints = null;
            firstTeamShortName = null;
            siteImgSrc = null;
            isNotPreRoundLock = false;
            specialPlayerListMap = null;
            firstTeamPlayersCount = null;
            secondTeamPlayersCount = null;
            viewLongPressListener = null;
            siteTag = null;
            preRoundLock = null;
            onDynamicCardAttachedListener = null;
            timeUntilRoundLock = null;
            tourName = null;
            matchStatusInText = null;
            matchStatusTextColor = 0;
            secondTeamFlagSrc = null;
            firstTeamFlagSrc = null;
        }
        // Views fed by plain getters are refreshed together on a view model swap or full
        // invalidate.
        if ((dirtyFlags & 0x600L) != 0) {
            // A null flag source still goes to the adapter, with the default flag drawable
            // supplied in both drawable slots.
            ImageBindingAdapters.loadImage(this.firstTeamFlag, firstTeamFlagSrc,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstTeamFlag.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstTeamFlag.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            ImageBindingAdapters.loadImage(this.secondTeamFlag, secondTeamFlagSrc,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondTeamFlag.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondTeamFlag.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            // Listeners are reapplied on every view model swap; a null view model passes null
            // listeners.
            BindingAdapters.setLongPressListener(this.cardContainer, viewLongPressListener);
            BindingAdapters.setAttachedListener(this.cardSecondary, onDynamicCardAttachedListener, null);
            BindingAdapters.setSpecialPlayers(this.playersContainer, specialPlayerListMap);
            ImageView siteImage = this.siteImage;
            ImageBindingAdapters.loadPlaceholderImage(siteImage, siteImgSrc,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(siteImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_team_preview_place_holder),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.siteImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_team_preview_place_holder));
            BindingAdapters.setSiteTag(this.siteTagText, siteTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTeamCountText, firstTeamPlayersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTeamCountText, secondTeamPlayersCount);
        }
        // Applied only when the colour was computed above under the same mask.
        if ((dirtyFlags & 0x500L) != 0) {
            this.cardContainer.setCardBackgroundColor(cardBackgroundColor);
        }
        // The signup layout and status text take isNotPreRoundLock, while the init layout and
        // timer take preRoundLock. So TRUE shows the init layout and timer and passes false for
        // the other two.
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdapters.setVisible(this.layoutSignup, Boolean.valueOf(isNotPreRoundLock));
            BindingAdapters.setVisible(this.layoutInit, preRoundLock);
            BindingAdapters.setVisible(this.matchStatusText, Boolean.valueOf(isNotPreRoundLock));
            BindingAdapters.setVisible(this.timerView, preRoundLock);
        }
        // One short name feeds two views, so both always show the same text.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTeamShortNameText, firstTeamShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTeamNameView, firstTeamShortName);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTeamShortNameText, secondTeamShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTeamNameView, secondTeamShortName);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharedTeamPointsText, sharedTeamPoints);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.matchStatusText.setTextColor(matchStatusTextColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchStatusText, matchStatusInText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameText, tourName);
        }
        // The countdown restarts whenever the time field or the view model changes; with no view
        // model it receives a null date.
        if ((dirtyFlags & 0x601L) != 0) {
            TimerBindingAdapters.startCountDown(this.timerView, timeUntilRoundLock, false, null);
        }
    }
}
