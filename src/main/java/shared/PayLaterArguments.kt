/*
 * Groups the OTP step's arguments as one data class.
 */
package shared

/** What the pay-later OTP step (PayLaterVerifyInputFragment) is shown with. */
object PayLaterArguments {
    /**
     * Six required strings; equality compares every field.
     */
    data class FragmentArgs(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val transactionRefNo: String,
        val mobileNumber: String,
        val dueDate: String,
    )
}
