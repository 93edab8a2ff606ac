package o

/** True for null or empty text. */
fun isEmptyText(text: CharSequence?): Boolean = text == null || text.length == 0
