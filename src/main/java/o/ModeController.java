/*
 * Extends ModeSource with stopping, resetting and reading the current display mode.
 */
package o;

public interface ModeController extends ModeSource
{
    void stop();
    
    DisplayMode getCurrentMode();
    
    void reset();
}
