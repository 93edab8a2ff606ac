/*
 * Adds a fragment to an activity's container in a single committed transaction with slide
 * animations.
 */
package app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import droidninja.filepicker.fragments.BaseFragment;

public class FragmentHelper {

    public static void addFragment(AppCompatActivity activityContext, int containerViewId, BaseFragment fragment) {
        FragmentTransaction fragmentTransaction = activityContext.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        // The tag is the fragment class's simple name, so two fragments of one class share a tag.
        fragmentTransaction.add(containerViewId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
