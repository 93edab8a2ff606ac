package app;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Google Play's in-app review (the served ReviewManager) under the names DefaultInAppReviewClient
 * gives it: ask for a review, then launch its flow.
 */
public interface InAppReviewClient {
    Task<Void> launchReview(Activity activity, ReviewInfo reviewInfo);

    Task<ReviewInfo> requestReview();
}
