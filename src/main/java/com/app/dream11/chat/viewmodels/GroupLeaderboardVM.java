/*
 * Holds the leaderboard band's bound state as observable fields and an observable row list, and
 * picks a row layout per item. The presenter appends rows through addLeaderboardItem, and the list
 * binding redraws as they arrive. getLeaderboardRowItemBinding maps each row's type to its layout.
 * Band clicks go to startMultiTour, which passes them to the interaction.
 */
package com.app.dream11.chat.viewmodels;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.app.dream11Pro.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import common.ResourceProvider;
import o.TaggedViewEventHandler;

/**
 * The group chat's leaderboard band (layout_group_leaderboard, o.GroupLeaderboardBinding): its
 * background, the handler of its engagement tag, whether the entry band shows, and the rank rows
 * the group chat presenter adds. A click on the band or its arrow asks the interaction to open the
 * multi-tour leaderboard, as the band's "view all".
 */
public class GroupLeaderboardVM {

    /** What the band's clicks ask of the screen; the group chat presenter answers them. */
    public interface GroupLeaderboardInteraction {
        void startMultiTour(UserGlRankVm.Handler.ViewALLSource viewALLSource);
    }

    private final ResourceProvider resourceProvider;
    private final GroupLeaderboardInteraction interaction;
    /**
     * Empty until the presenter sets a drawable; the layout observes it.
     */
    private final ObservableField<Drawable> groupLeaderBoardBackground = new ObservableField<>();
    private final ObservableField<TaggedViewEventHandler> taggedViewEventHandler = new ObservableField<>();
    /**
     * Starts false, so the entry band stays hidden until it is set to true.
     */
    private final ObservableField<Boolean> leaderboardEntryPointBandVisibility = new ObservableField<>(false);
    /**
     * Rows stay in insertion order. Adding the same view model twice shows it twice, because
     * nothing checks for duplicates.
     */
    private final ObservableArrayList<UserGlRankVm> leaderboard = new ObservableArrayList<>();

    public GroupLeaderboardVM(ResourceProvider resourceProvider, GroupLeaderboardInteraction interaction) {
        this.resourceProvider = resourceProvider;
        this.interaction = interaction;
    }

    /**
     * Every getter returns the same field instance, so a binding that observes it sees every later
     * set.
     */
    public ObservableField<Drawable> getGroupLeaderBoardBackground() {
        return groupLeaderBoardBackground;
    }

    public ObservableField<TaggedViewEventHandler> getTaggedViewEventHandler() {
        return taggedViewEventHandler;
    }

    public ObservableField<Boolean> getLeaderboardEntryPointBandVisibility() {
        return leaderboardEntryPointBandVisibility;
    }

    public ObservableArrayList<UserGlRankVm> getLeaderboard() {
        return leaderboard;
    }

    /**
     * Adding to the observable list notifies the bound list, which inserts the row.
     */
    public void addLeaderboardItem(UserGlRankVm item) {
        leaderboard.add(item);
    }

    public void startMultiTour() {
        // Always reports VIEW_ALL as the source, whichever control was clicked.
        interaction.startMultiTour(UserGlRankVm.Handler.ViewALLSource.VIEW_ALL);
    }

    /**
     * The band's rows: a rank row (or the single-rank row when the user has one rank), the view-all
     * row and the empty state, each bound as variable 53.
     */
    public ItemBinding<UserGlRankVm> getLeaderboardRowItemBinding() {
        // The binding is evaluated for every row on each bind, so a row whose type changes gets
        // the new layout when it is next bound. A new ItemBinding is created on every call.
        return ItemBinding.of((itemBinding, position, item) -> {
            int layout;
            switch (item.getType()) {
                case TYPE_SINGLE_ITEM:
                    layout = R.layout.layout_group_leaderboard_single_row;
                    break;
                case TYPE_VIEW_ALL:
                    layout = R.layout.layout_group_leaderboard_view_all;
                    break;
                case TYPE_EMPTY:
                    layout = R.layout.layout_group_leaderboard_empty_state;
                    break;
                // Any type not listed above, such as an ordinary rank entry, uses the standard row
                // layout.
                default:
                    layout = R.layout.layout_group_leaderboard_row;
            }
            itemBinding.set(53, layout);
        });
    }
}
