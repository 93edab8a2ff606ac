// Stand-in for the Plotline SDK's bottom-sheet dialog base, which no registry here serves: the
// content sits in a bottom sheet (Material's BottomSheetBehavior) whose state and peek height the
// survey sets through getBehavior().
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BaseSheetDialog extends AppCompatDialog {
    private final FrameLayout sheet;
    private final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();

    public BaseSheetDialog(Context context, int theme) {
        super(context, theme);
        CoordinatorLayout root = new CoordinatorLayout(getContext());
        sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setBehavior(behavior);
        root.addView(sheet, params);
        root.setOnClickListener(v -> cancel());
        super.setContentView(root);
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
    }

    public Behavior getBehavior() {
        return new Behavior();
    }

    /** The sheet's behaviour under the names the survey calls: toString(state) sets its state, $values its peek height. */
    public final class Behavior {
        public void toString(int state) {
            behavior.setState(state);
        }

        public void $values(int peekHeight) {
            behavior.setPeekHeight(peekHeight);
        }
    }
}
