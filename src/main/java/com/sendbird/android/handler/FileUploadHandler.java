/*
 * Callback for a file upload, receiving the uploaded thumbnail string, a thumbnail count, the
 * UploadableFileInfo and a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.UploadableFileInfo;

public interface FileUploadHandler {
    void onFileUploaded(String uploadedFileThumbnail,
                        int thumbnailCount,
                        UploadableFileInfo uploadableFileInfo,
                        SendbirdException exception);
}
