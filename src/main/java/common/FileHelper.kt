/*
 * Exposes the File extension isValidFile as a static call for Java callers.
 */
package common

import java.io.File

/** Files that the chat window takes: see File.isValidFile. */
object FileHelper {
    @JvmStatic
    fun isValidFile(file: File): Boolean = file.isValidFile()
}
