/*
 * Declares four boolean decisions, each taking a pair of GestureHandler instances, for an
 * implementer to answer about those two handlers.
 */
package o;

import com.swmansion.gesturehandler.core.GestureHandler;

public interface getWaterfallInsets {
    boolean $values(GestureHandler<?> gestureHandler, GestureHandler<?> gestureHandler2);

    boolean Instrument(GestureHandler<?> gestureHandler, GestureHandler<?> gestureHandler2);

    boolean InstrumentAction(GestureHandler<?> gestureHandler, GestureHandler<?> gestureHandler2);

    boolean valueOf(GestureHandler<?> gestureHandler, GestureHandler<?> gestureHandler2);
}
