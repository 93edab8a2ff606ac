/*
 * Thin wrapper that forwards requestReviewInfo to the held ReviewManager's requestReviewFlow and
 * returns its Task unchanged; the caller listens on that Task for the ReviewInfo.
 */
package app;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Asks Google Play for a review through a ReviewManager (ReviewManagerFactory's, or the library's
 * FakeReviewManager).
 */
public final class ReviewRequester {
    private final ReviewManager manager;

    public ReviewRequester(ReviewManager manager) {
        this.manager = manager;
    }

    public Task<ReviewInfo> requestReviewInfo() {
        return manager.requestReviewFlow();
    }
}
