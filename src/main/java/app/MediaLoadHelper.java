/*
 * Starts media queries for a file picker. Photo and video directories load through the activity's
 * LoaderManager with PhotoDirLoaderCallbacks, files load through a FileScanTask, and each reports
 * to the given callback.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.models.FileType;
import droidninja.filepicker.models.PhotoDirectory;

import java.util.Comparator;
import java.util.List;

public class MediaLoadHelper {

    public static void loadPhotos(FragmentActivity activityContext, Bundle args, ResultCallback<PhotoDirectory> onPhotoDirectoryLoaded) {
        // An existing loader is restarted so the new args take effect. initLoader alone would
        // reuse the existing loader and its data.
        if (activityContext.getSupportLoaderManager().getLoader(1) != null) {
            activityContext.getSupportLoaderManager().restartLoader
                    (1, args, new PhotoDirLoaderCallbacks(activityContext, onPhotoDirectoryLoaded));
        } else {
            activityContext.getSupportLoaderManager().initLoader
                    (1, args, new PhotoDirLoaderCallbacks(activityContext, onPhotoDirectoryLoaded));
        }
    }

    public static void loadVideos(FragmentActivity activityContext, Bundle args, ResultCallback<PhotoDirectory> onPhotoDirectoryLoaded) {
        // Uses a loader id separate from loadPhotos, so photo and video loads keep independent
        // loader state.
        if (activityContext.getSupportLoaderManager().getLoader(3) != null) {
            activityContext.getSupportLoaderManager().restartLoader
                    (3, args, new PhotoDirLoaderCallbacks(activityContext, onPhotoDirectoryLoaded));
        } else {
            activityContext.getSupportLoaderManager().initLoader
                    (3, args, new PhotoDirLoaderCallbacks(activityContext, onPhotoDirectoryLoaded));
        }
    }

    public static void loadFiles(FragmentActivity activity, List<FileType> fileTypes, Comparator<Document> comparator, final FileResultCallback onDateLoadListener) {
        // Each call creates and starts its own scan task.
        FileScanTask fileScanTask = new FileScanTask(activity, fileTypes, comparator, onDateLoadListener);
        fileScanTask.execute();
    }
}
