/*
 * Wraps a FragmentManager and one container view so fragments can be swapped in with back-stack
 * entries, popped by tag and inspected. Every replace commits and then executes pending
 * transactions at once, so currentFragment reflects the change immediately.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dream11.dream11.BaseFragment;

import common.AppLogger;

public class FragmentNavigator {
    private final int containerId;
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void add(Fragment fragment, String tag) {
        addInternal(this.containerId, fragment, tag);
    }

    public int getBackStackCount() {
        return this.fragmentManager.getBackStackEntryCount();
    }

    public void popBackStack(String tag) {
        try {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named by tag is popped along with
            // everything above it; failures such as an already saved state are only logged.
            this.fragmentManager.popBackStackImmediate(tag, 1);
        } catch (IllegalStateException e) {
            AppLogger.log("RemoveFragment: " + e.getMessage());
        }
    }

    private void addInternal(int containerId, Fragment fragment, String tag) {
        // Animation is used only when the back stack is non-empty, so the first fragment appears
        // without a transition.
        replace(containerId, fragment, tag, getBackStackCount() > 0);
    }

    public void replace(int containerId, Fragment fragment, String tag, boolean animate) {
        try {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(2130772012, 2130772013, 2130772011, 2130772014);
            }
            transaction.replace(containerId, fragment, tag);
            // The tag names the back-stack entry, which lets popBackStack(tag) find it later.
            transaction.addToBackStack(tag);
            transaction.commitAllowingStateLoss();
            this.fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseFragment currentFragment() {
        Fragment fragment = this.fragmentManager.findFragmentById(this.containerId);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }
}
