/*
 * A single constant with no data, compared by identity like any enum value.
 */
package com.garmeza.feature.downloader

/**
 * What a downloaded file is for; INSTALL is an app update to install.
 */
enum class FileType {
    INSTALL
}
