/*
 * Decodes a log list JSON string into a ParseResult, and any SerializationException from a
 * malformed document becomes a Failure. Logs of every operator are flattened, and those with no
 * state, a pending state or a rejected state are dropped. Each remaining key is decoded and parsed
 * into a KeyEntry, carrying the timestamp of a read-only or retired state and null otherwise. The
 * first key whose parsing throws ends the whole parse as a KeyError.
 */
package app

import com.appmattus.certificatetransparency.internal.loglist.model.v2.LogListV2
import com.appmattus.certificatetransparency.internal.loglist.model.v2.State
import kotlinx.serialization.SerializationException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

public class LogListParser : ParseLogList {
    public override fun parse(logListJson: String): ParseResult = try {
        val logListV2 = json.decodeFromString(LogListV2.serializer(), logListJson)
        logListV2.toResult()
    } catch (fatalError: SerializationException) {
        Failure(fatalError)
    }

    private fun LogListV2.toResult(): ParseResult {
        val keyEntries = this.operators
            .flatMap { it.logs }
            .filter { it.state != null && it.state !is State.Pending && it.state !is State.Rejected }
            .map {
                // Only the key parsing is guarded; a failure there is reported as a key error
                val keyBytes = KeyDecoder.decode(it.key)
                try {
                    val parsedKey = PublicKeyParser.parse(keyBytes)
                    val timestamp = when (val state = it.state) {
                        is State.ReadOnly -> state.timestamp
                        is State.Retired -> state.timestamp
                        else -> null
                    }
                    KeyEntry(parsedKey, timestamp)
                } catch (e: InvalidKeySpecException) {
                    // This return is non-local, so it leaves toResult from inside the map lambda
                    // and no Success is built.
                    return KeyError(e, it.key)
                } catch (e: NoSuchAlgorithmException) {
                    return KeyError(e, it.key)
                } catch (e: IllegalArgumentException) {
                    return KeyError(e, it.key)
                }
            }

        return ParseResult.Success(keyEntries)
    }

    private companion object {
        val json = jsonFormat {
            ignoreUnknownKeys = true
        }
    }
}
