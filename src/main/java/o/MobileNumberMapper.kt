/*
 * Maps a page of phone contacts to their mobile numbers, in order.
 */
package o

object MobileNumberMapper : (List<PhoneContact>) -> List<String> {

  override fun invoke(it: List<PhoneContact>): List<String> {
    return it.map { contact -> contact.mobileNumber }
  }
}
