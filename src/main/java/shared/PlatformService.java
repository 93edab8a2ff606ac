/*
 * Hands the native pickers a Camera and a MediaService, each through its own getter.
 */
package shared;

import com.app.dream11.core.service.PermissionEnum;

import java.io.File;

import io.reactivex.Observable;

/** The device's camera and media services, as the native pickers use them. */
public interface PlatformService {
    Camera getCamera();

    MediaService getMediaService();

    /**
     * Each permission answer is an Observable, so it reaches subscribers asynchronously.
     */
    interface Camera {
        /** The camera permission's answer, once. */
        Observable<PermissionEnum> getActionPermission();
    }

    /**
     * Compression also answers through an Observable, delivering the new File rather than a path.
     */
    interface MediaService {
        /** The storage-write permission's answer, once. */
        Observable<PermissionEnum> requestStorageWritePermission();

        /** A JPEG copy of the image at quality, scaled down to fit reqWidth x reqHeight. */
        Observable<File> compressImage(File image, int reqWidth, int reqHeight, int quality);
    }

    /** Opens the partner app (ALNEREN) by its launch intent; nothing opens while it is not installed. */
    void openAlneren();
}
