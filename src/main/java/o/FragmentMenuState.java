/*
 * Mutable holder for a fragment menu: the fragment array, a second saved array, the active item,
 * the selected index and id, and a retry budget that counts down.
 */
package o;

public class FragmentMenuState implements FragmentState {
    protected FragmentItem activeFragment = null;
    protected FragmentItem[] fragments;
    protected int fragmentId;
    protected FragmentItem[] savedFragments;
    protected int selectedIndex;
    volatile int remainingRetries;

    public FragmentMenuState() {
        // Index and id both start at -1 until a setter runs, and retries start at 4.
        selectedIndex = -1;
        fragmentId = -1;
        remainingRetries = 4;
    }

    public void setActiveFragment(FragmentItem fragment) {
        this.activeFragment = fragment;
    }

    public void setFragments(FragmentItem[] fragments) {
        this.fragments = fragments;
    }

    public void setSavedFragments(FragmentItem[] savedFragments) {
        this.savedFragments = savedFragments;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    /**
     * Package-private, like decrementRetries, so only this package adjusts the budget.
     */
    void setRemainingRetries(int remainingRetries) {
        this.remainingRetries = remainingRetries;
    }

    public boolean isRetryExhausted() {
        return this.remainingRetries <= 0;
    }

    /**
     * Lowers the count by one and returns the new value, never below zero: from 4, four calls
     * return 3, 2, 1 and 0. After that isRetryExhausted is true and further calls return 0
     * unchanged.
     */
    int decrementRetries() {
        int i = this.remainingRetries;
        if (i > 0) {
            i--;
            this.remainingRetries = i;
        }
        return i;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
    public int getFragmentId() {
        return this.fragmentId;
    }

    public FragmentItem[] getSavedFragments() {
        return this.savedFragments;
    }

    public FragmentItem getActiveFragment() {
        return this.activeFragment;
    }

    public FragmentItem[] getFragments() {
        return this.fragments;
    }

    int getRemainingRetries() {
        return this.remainingRetries;
    }
}
