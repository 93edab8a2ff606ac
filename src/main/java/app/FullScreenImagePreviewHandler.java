/*
 * Supplies the preview data to show; being an Observable lets a binding register for change
 * callbacks.
 */
package app;

import androidx.databinding.Observable;

import com.app.dream11.chat.models.FullScreenImagePreviewData;

/**
 * The full-screen image page: what it shows, observed by its binding.
 */
public interface FullScreenImagePreviewHandler extends Observable {
    FullScreenImagePreviewData getPreviewData();
}
