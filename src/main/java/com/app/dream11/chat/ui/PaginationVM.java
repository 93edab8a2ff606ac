/*
 * Holds one observable loading flag for the pagination footer; setting it notifies data binding so
 * the bound progress bar updates.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.dream11.BR;

/**
 * Whether a list is loading its next page; the pagination row shows its progress bar while it is.
 */
public class PaginationVM extends BaseObservable {
    private boolean loading;

    @Bindable
    public boolean isLoading() {
        return this.loading;
    }

    /** Kotlin callers read and write it as the property {@code loading}. */
    public boolean getLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifies on every call, even when the value is unchanged.
        notifyPropertyChanged(BR.loading);
    }
}
