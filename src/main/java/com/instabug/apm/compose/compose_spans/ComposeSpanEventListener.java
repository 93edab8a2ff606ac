/*
 * Forwards each Compose lifecycle callback to the repository as a ComposeSpanEvent carrying the
 * same id, composable name and time capture, plus a stage code from 0 to 6. The repository keys
 * its models on id and name and acts on the code. In the repository implementation in this
 * document, 0 finishes any earlier model and opens a new one, 5 records the time and then finishes
 * the model, 6 finishes it, and the rest only record a time.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.model.EventTimeMetricCapture;

public final class ComposeSpanEventListener implements ComposeEventListener {
    private final ComposeSpanRepository repository;

    public ComposeSpanEventListener(ComposeSpanRepository repository) {


        this.repository = repository;
    }

    @Override
    public void onCompositionEnded(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 1 /* COMPOSITION_END */, timeMetricCapture));
    }

    @Override
    public void onCompositionStarted(int id, String composableName, EventTimeMetricCapture timeMetricCapture, boolean showAsScreen) {


        // showAsScreen is not carried into the event, so this start is handled the same whichever
        // value it has.
        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 0 /* COMPOSITION_START */, timeMetricCapture));
    }

    @Override
    public void onDispose(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        // In the repository implementation shown, stage 6 persists and drops the cached model
        // without recording this time capture.
        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 6 /* DISPOSE */, timeMetricCapture));
    }


    @Override
    public void onMeasuringAndLayoutEnded(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 3 /* MEASURING_AND_LAYOUT_END */, timeMetricCapture));
    }

    @Override
    public void onMeasuringAndLayoutStarted(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 2 /* MEASURING_AND_LAYOUT_START */, timeMetricCapture));
    }

    @Override
    public void onRenderingEnded(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 5 /* RENDERING_END */, timeMetricCapture));
    }

    @Override
    public void onRenderingStarted(int id, String composableName, EventTimeMetricCapture timeMetricCapture) {


        this.repository.handleEvent(new ComposeSpanEvent(id, composableName, 4 /* RENDERING_START */, timeMetricCapture));
    }
}
