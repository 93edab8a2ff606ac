/*
 * Specializes StateListener to InstallState values, adding no methods of its own.
 */
package app;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener extends StateListener<InstallState> {


}
