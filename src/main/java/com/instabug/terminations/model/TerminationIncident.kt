/*
 * Models a termination incident and builds it through a factory that writes its app state and
 * screenshot archive into the incident's own directory on disk. Factory.create stores the State as
 * JSON and keeps only the resulting Uri, then attaches zipped screenshots when a stability file
 * and context are given. The State is not held in memory at creation: callers fill it from
 * stateUri with loadState and drop it with clearState. Equality and hashing use only metadata and
 * incidentId.
 */
package com.instabug.terminations.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import java.io.File

/**
 * Represents an [Incident] of type [Incident.Type.Termination].
 */
internal class TerminationIncident(
    override val metadata: IncidentMetadata,
    val incidentId: Long,
) : Incident, AttachmentsHolder by BasicAttachmentsHolder() {

    override val type: Incident.Type = Incident.Type.Termination

    var description : String? = null
    var attemptCount : Int = 1
    /**
     * Only loadState and clearState assign this, so outside code cannot set a State directly.
     */
    var state: State? = null
        private set

    /** The [Uri] pointing to the file storing the app's serialized [State] on internal storage*/
    var stateUri: Uri? = null
    var sessionId : String? = null
    /**
     * The directory is keyed by type name and incidentId, so incidents sharing an id share one
     * directory.
     */
    override fun getSavingDirOnDisk(context: Context): File =
        DiskHelper.getIncidentSavingDirectory(
            context,
            this.type.name,
            this.incidentId.toString()
        )

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    fun clearState() {
        // Frees the loaded state from memory
        state = null
    }

    /**
     * Creates [TerminationIncident] instances.
     */
    object Factory {

        fun create(
            applicationContext: Context?,
            incidentId: Long,
            sessionId: String,
            state: State?,
            screenshotStability: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create(),
        ): TerminationIncident {


            val termination = TerminationIncident(metadata, incidentId)

            // Both context and state are needed to write; if either is missing, stateUri stays
            // null.
            val stateUri: Uri? = if (applicationContext != null && state != null) {
                writeStateToFile(state, applicationContext, termination.getSavingDirOnDisk(applicationContext))
            } else null

            termination.stateUri = stateUri

            // Without a context the screenshot archive is skipped, even when a stability file
            // exists.
            screenshotStability?.let { stabilityFile ->
                if (applicationContext != null)
                    attachReproScreenshots(termination, applicationContext, stabilityFile)
            }


            termination.sessionId = sessionId

            return termination
        }

        /**
         * Creates a [TerminationIncident] and passes it to [creator] for further setup.
         */
        fun createWithCreator(
            incidentId: Long,
            metadata: IncidentMetadata,
            creator: (TerminationIncident) -> Unit,
        ): TerminationIncident {
            // creator runs on the new instance before it returns, so callers set fields directly
            // and skip the disk writes that create does.
            val termination = TerminationIncident(metadata, incidentId)
            creator(termination)
            return termination
        }

        /**
         * Writes state.toJson() to the state file that DiskHelper resolves inside savingDirectory
         * and returns the Uri the disk operation yields.
         */
        private fun writeStateToFile(state: State, context: Context, savingDirectory: File): Uri {
            val stateFile = DiskHelper.getIncidentStateFile(savingDirectory, "app_termination_state")
            return DiskUtils.with(context)
                .writeOperation(
                    WriteStateToFileDiskOperation(
                        stateFile,
                        state.toJson()
                    )
                ).execute()
        }

        private fun attachReproScreenshots(termination: TerminationIncident, context: Context, screenshotStability: File) {
            val (zipUri, isLocal) = DiskHelper.getReproScreenshotsZipPath(
                context,
                termination.incidentId.toString(),
                termination.getSavingDirOnDisk(context),
                screenshotStability
            )
            // A null zipUri means nothing is attached; otherwise the path is parsed into a Uri and
            // keeps the isLocal flag.
            zipUri?.let { termination.addAttachment(Uri.parse(it), Attachment.Type.VISUAL_USER_STEPS, isLocal) }
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationIncident) return false

        // description, state, stateUri, sessionId and attemptCount are ignored, so changing them
        // leaves equality unchanged.
        if (metadata != other.metadata) return false
        if (incidentId != other.incidentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        // Combines the same two fields as equals, so equal incidents hash alike.
        result = 31 * result + incidentId.hashCode()
        return result
    }

    override fun toString(): String = "Termination(metadata=$metadata, id=$incidentId)"
}
