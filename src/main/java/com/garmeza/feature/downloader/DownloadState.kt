/*
 * Plain constants with no data; a listener tells the steps apart by value.
 */
package com.garmeza.feature.downloader

/**
 * The steps a file download reports to its listener.
 */
enum class DownloadState {
    START,
    PROGRESS,
    COMPLETE,
    CANCEL,
    ERROR
}
