package o

/**
 * What a caller passes to the payment sheets and fragments before showing them.
 */
object FragmentArgs {

    data class LoadingBottomSheetArgs(val title: String?, val message: String?)

    data class DPayBottomSheetArgs(
        val title: String,
        val message: String,
        val primaryTitle: String,
        val secondaryTitle: String,
        val requestCode: Int
    )
}
