package o

/** The signed body and checksum that the backend returns for PhonePe's availability check. */
data class Base64ChecksumModel(val base64String: String, val checksum: String)
