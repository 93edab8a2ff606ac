package o

/** One page of a contact sync (or the stored contacts): those on the app, the others, and how many were read in all. */
data class ContactSyncResult(
    val nonDream11: List<ContactItem> = emptyList(),
    val dream11Contacts: List<ContactItem> = emptyList(),
    val totalCount: Int
)

/** A contact as the phone book holds it, its number normalized (DeviceHelper.normalizeMobileNumber). */
data class PhoneContact(val name: String?, val mobileNumber: String, val photoUri: String?)
