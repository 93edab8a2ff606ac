/*
 * Opens PDFViewerActivity through a PDF_VIEWER flow state that carries a URL, a file name and a
 * title. The test then watches the DownloadManager shadow. open() starts the activity and runs the
 * looper, and downloads() reads the shadow. finishThenReturn has the system complete the first
 * request with a given status, then pauses and resumes the screen. The two tests differ only in
 * that status and in the request count they expect afterwards.
 */
package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {
    private static final String URL = "https://files.example.test/rules/terms.pdf";

    private ActivityController<PDFViewerActivity> open() {
        FlowState flowState = new FlowState(FlowStates.PDF_VIEWER)
                .putExtra(PDFViewerActivity.getUrlKey(), URL)
                .putExtra(PDFViewerActivity.getFileNameKey(), "terms.pdf")
                .putExtra(PDFViewerActivity.getTitleKey(), "Terms");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class)
                .putExtra(BaseActivity.FLOW_STATE, flowState);
        ActivityController<PDFViewerActivity> controller = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ShadowDownloadManager downloads(ActivityController<PDFViewerActivity> controller) {
        return shadowOf(controller.get().getSystemService(DownloadManager.class));
    }

    /** The system reports the download finished with status; then the screen is left and shown again. */
    private static void finishThenReturn(ActivityController<PDFViewerActivity> controller, int status) {
        // Request 0 is the one open() caused; its status is set before the broadcast so that
        // whatever reads it on completion sees the result.
        shadowOf(downloads(controller).getRequest(0)).setStatus(status);
        // EXTRA_DOWNLOAD_ID 0L names that same first request.
        controller.get().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // Pause then resume returns to the screen, the point where a missing file may be requested
        // again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pdfOfTheFlowIsDownloadedOnceAndKeptAfterItArrives() {
        ActivityController<PDFViewerActivity> controller = open();
        // Exactly one request at open, for the flow's URL.
        assertEquals(1, downloads(controller).getRequestCount());
        assertEquals(URL, shadowOf(downloads(controller).getRequest(0)).getUri().toString());

        finishThenReturn(controller, DownloadManager.STATUS_SUCCESSFUL);
        // Still one after a successful download and a return, so the kept file is not fetched
        // again.
        assertEquals(1, downloads(controller).getRequestCount());
    }

    @Test
    public void failedDownloadIsStartedAgainWhenTheScreenReturns() {
        ActivityController<PDFViewerActivity> controller = open();

        finishThenReturn(controller, DownloadManager.STATUS_FAILED);
        // The failed download is enqueued again on resume, so the count rises to 2.
        assertEquals(2, downloads(controller).getRequestCount());
    }
}
