/*
 * Switches the views shown in one container by tag. showFragment reuses a fragment already
 * registered under the tag and otherwise falls back to replaceFragment. Both paths use
 * commitAllowingStateLoss, so they do not throw after the activity has saved its state, but such a
 * transaction can be lost on restore.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts an activity's screen fragments into one container view, each under a tag.
 */
public final class FragmentHelper {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Shows the fragment already held under tag, or else puts fragment in the container under it.
     */
    public void showFragment(Fragment fragment, String tag) {
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            // Only the found fragment is shown; nothing else in the container is hidden here, and
            // the fragment argument goes unused.
            fragmentManager.beginTransaction().show(existing).commitAllowingStateLoss();
        } else {
            replaceFragment(fragment, tag);
        }
    }

    /**
     * Puts fragment in the container under tag in place of whatever the container held.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
