/*
 * Turns received broadcasts into a stream of download ids. onReceive reads the long extra
 * extra_download_id and, unless it is absent (-1), pushes it through a PublishSubject that callers
 * subscribe to via observable().
 */
package com.app.dream11.pdfviewer.pdfdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PdfDownloadBroadcastReceiver extends BroadcastReceiver {
    private PublishSubject<Long> subject;
    
    /**
     * Recreates the subject lazily after release, so later emit and observable() calls use a fresh
     * stream.
     */
    private final PublishSubject<Long> getSubject() {
        if (subject == null) {
            this.subject = PublishSubject.create();
        }
        return this.subject;
    }
    
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Long downloadId = null;
        if (intent != null) {
            downloadId = intent.getLongExtra("extra_download_id", -1L);
        }
        Long id = downloadId;
        if (id != null && id.longValue() != -1L) {
            this.emit(id.longValue());
        }
    }
    
    public final void emit(long id) {
        PublishSubject<Long> current = this.getSubject();
        if (current != null) {
            current.onNext(id);
        }
    }
    
    @NotNull
    public final Observable<Long> observable() {
        PublishSubject<Long> current = this.getSubject();
        return (Observable<Long>) current;
    }
    
    /**
     * Completes current subscribers and drops the subject. A PublishSubject delivers only ids
     * emitted after subscription, so observers must subscribe before the broadcast arrives.
     */
    public final void release() {
        PublishSubject<Long> current = this.getSubject();
        if (current != null) {
            current.onComplete();
        }
        this.subject = null;
    }
    
    public PdfDownloadBroadcastReceiver() {
        this.subject = PublishSubject.create();
    }
}
