/*
 * Splits contacts by their isSynced flag into the two lists of a ContactSyncResult whose
 * totalCount is 0, and serves as fetchContacts' map step.
 */
package o

object ContactPartitioner : (List<ContactItem>) -> ContactSyncResult {

  override fun invoke(it: List<ContactItem>): ContactSyncResult {
    val nonDream11 = mutableListOf<ContactItem>()
    val dream11 = mutableListOf<ContactItem>()
    it.forEach { contact ->
      if (contact.isSynced) {
        nonDream11.add(contact)
      } else {
        dream11.add(contact)
      }
    }
    return ContactSyncResult(
      nonDream11 = dream11,
      dream11Contacts = nonDream11,
      totalCount = 0
    )
  }
}
