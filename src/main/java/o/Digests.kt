/*
 * MD5-hashes a string's UTF-8 bytes; toHex renders bytes as lowercase hex.
 */
package o

import java.security.MessageDigest

fun md5(str: String): ByteArray = MessageDigest.getInstance("MD5").digest(str.toByteArray())

fun ByteArray.toHex(): String = this.joinToString(separator = "", transform = ByteHexFormatter)
