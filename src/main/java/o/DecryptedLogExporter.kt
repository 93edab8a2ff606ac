/*
 * Decrypts an encrypted log file record by record and appends the plaintext to DecryptedLog.txt
 * under the app's files directory. Input lines are grouped into records, and each record's joined
 * text is passed to the device decrypt call, with each result written on its own line. Calling an
 * instance as a function runs the export.
 */
package o

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class DecryptedLogExporter constructor(private val encryptedFile:File): () -> Unit {
    override fun invoke() {
        exportDecryptedLog()
    }
    fun exportDecryptedLog() {
        var tempFile=encryptedFile
        try {

            var folder = File(HttpServiceMapper.UserLogger.context.filesDir, "Dream11UserDecryptedLog")

            if (!folder.exists()) {
                folder.mkdirs()
            }
            var folderPath = HttpServiceMapper.UserLogger.context.filesDir.absolutePath +"/Dream11UserDecryptedLog"
            var decryptedFile = File(folderPath,"DecryptedLog.txt")
            if (!decryptedFile.exists()) {
                decryptedFile.createNewFile()
            }
            var fr = FileReader(tempFile)
            var br = BufferedReader(fr)
            // The file is opened in append mode, so repeated exports add to its existing content
            // instead of replacing it.
            var fw = FileWriter(decryptedFile, true)
            var writeBuff = BufferedWriter(fw)
            var sb = StringBuilder("")
            // Buffered lines are decrypted and written out together whenever TextHelper.isRecordStart matches.
            br.forEachLine { it ->
                if (TextHelper.isRecordStart(it)) {
                    var data = HttpServiceMapper.UserLogger.dataProvider.device.decrypt(sb.toString())
                    writeBuff.append(data)
                    writeBuff.newLine()
                    sb.setLength(0)
                }

                // Lines are joined with no separator, so a record spanning three lines reaches
                // decrypt as one string. A start line begins the next record only after the
                // previous record has been flushed.
                sb.append(it)
            }
            // The last record has no later start line to trigger its flush, so it is written here.
            if (sb.isNotEmpty()) {
                var data = HttpServiceMapper.UserLogger.dataProvider.device.decrypt(sb.toString())
                writeBuff.append(data)
                writeBuff.newLine()
            }
            br.close()
            writeBuff.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
