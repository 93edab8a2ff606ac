package o

/** Finding friends from the phone's contacts, as the chat list asks it (ContactSyncManager). */
interface ContactSyncFeature {
    /** Whether the contacts have been synced with the social service. */
    fun isSynced(): Boolean
}
