/*
 * Formats one byte as exactly two lowercase hex digits; negative bytes wrap to 8 bits, so -1
 * becomes ff.
 */
package o

object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return "%02x".format(value)
    }
}
