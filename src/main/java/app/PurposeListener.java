/*
 * Receives the OverlayPurpose lists from before and after each change.
 */
package app;

import java.util.List;

public interface PurposeListener {

  void onChanged(List<OverlayPurpose> before, List<OverlayPurpose> after);
}
