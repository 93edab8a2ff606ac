/*
 * Four constants with no data; the sync's progress is whichever one is current.
 */
package com.app.dream11.social.contactsync.features

/** Where the contact sync stands (ContactSyncManager): waiting, running, finished or failed. */
enum class ContactSyncStatus {
    WAITING_FOR_SYNC,
    SYNCING,
    SYNC_COMPLETED,
    SYNC_ERROR
}
