/*
 * Boots the app under Robolectric the way a device would and dumps the resulting screen as
 * indented text. start() puts SoLoader into test mode and obtains the lazily created application.
 * launch() builds on it: it resolves the launcher activity from the package manager's launch
 * intent and drives that activity through setup. show() prints the application and activity
 * classes, then hands the window's decor view to describe(), which walks the tree depth-first.
 * StartWalkTest also gets its home screen through launch(), so start-then-launch is the one way
 * both enter the app.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Starts the program as Android would (the Application named in the manifest, as TestDreamApplication,
 * which first creates the manifest's content provider as Android does and Robolectric doesn't; then
 * the activity that the manifest declares as launcher) and prints the started screen's view tree with its
 * texts. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowStart {

    /**
     * The application, created from the manifest on first use. The JVM has no native libraries,
     * so SoLoader is put in its test mode first, where its init loads none.
     */
    static Context start() {
        // Set before the next call, because with lazy loading that call is what creates the
        // application and runs its onCreate.
        SoLoader.setInTestMode();
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, started and resumed from the manifest's MAIN/LAUNCHER entry. */
    static Activity launch() throws ClassNotFoundException {
        Context context = start();
        // The intent comes from the manifest's MAIN/LAUNCHER entry; if the package declared none
        // it would be null and the next line would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded by reflection and narrowed to Activity, so a
        // launcher class that isn't an Activity fails here with ClassCastException.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity's getIntent() the same action and
        // categories a real launch would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity
        // already has an attached, laid-out window.
        return controller.setup().get();
    }

    @Test
    public void show() throws Exception {
        Activity activity = launch();
        StringBuilder out = new StringBuilder();
        out.append("Application: ").append(activity.getApplication().getClass().getName()).append('\n');
        out.append("Launcher activity: ").append(activity.getClass().getName())
                .append(" (title \"").append(activity.getTitle()).append("\")\n");
        // Starts from the decor view rather than the content view, so whatever the window wraps
        // around the content is printed too.
        describe(activity.getWindow().getDecorView(), 0, out);
        // Nothing is asserted, so the test passes whenever launch succeeds and the tree can be
        // walked.
        System.out.println(out);
    }

    /**
     * Appends one line per view, indented two spaces per level, then recurses into children in
     * child order; a GONE view is skipped with its whole subtree, while INVISIBLE views are still
     * listed.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                // An id with no resource entry, such as one made at runtime, throws here and is
                // printed as its number instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = String.valueOf(view.getId());
            }
            out.append(" #").append(id);
        }
        // Buttons and EditTexts extend TextView, so their non-empty texts are quoted too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
