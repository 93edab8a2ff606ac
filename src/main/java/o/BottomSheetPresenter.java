/*
 * Contract for handing a bottom sheet dialog fragment to whatever presents it.
 */
package o;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface BottomSheetPresenter {
    void attachBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment);
}
