/*
 * Models one app termination as an incident identified by its metadata and timestamp, with its
 * disk directory derived from the type name and that timestamp. The Factory either writes a
 * supplied State into a state file inside that directory and attaches a repro-screenshots archive,
 * or hands a bare instance to a caller lambda to fill in. Attachment calls forward to an internal
 * holder. loadState reads from whatever stateUri currently holds, so it belongs after setStateUri;
 * clearState drops the loaded State while keeping the Uri.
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
 * Represents a termination [Incident].
 */
internal class TerminationIncident(
    override val metadata: IncidentMetadata,
    val timestamp: Long,
) : Incident, AttachmentsHolder {

    /**
     * Backing store for the three attachment overrides below, which only forward to it.
     */
    private val attachmentsHolder = BasicAttachmentsHolder()

    override val type: Incident.Type = Incident.Type.Termination

    /**
     * Publicly mutable and starting at 1; nothing in this class reads it.
     */
    var incidentVersion = 1
    var sessionId: String? = null
        private set
    var state: State? = null
        private set
    var stateUri: Uri? = null
        private set
    var filePath: String? = null
        private set

    /**
     * The timestamp doubles as the directory id, so timestamp 1700 yields a directory keyed by
     * "Termination" and "1700".
     */
    override fun getSavingDirOnDisk(ctx: Context): File =
        DiskHelper.getIncidentSavingDirectory(ctx, type.name, timestamp.toString())

    /**
     * Sets the [Uri] of the file holding the app state for this termination.
     *
     * @param stateUri The [Uri] of the state file.
     */
    fun setStateUri(stateUri: Uri?) {
        this.stateUri = stateUri
    }

    /**
     * Sets the [filePath]
     */
    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    fun clearState() {
        state = null
    }

    override fun addAttachment(uri: Uri?, type: Attachment.Type, isMandatory: Boolean) {
        attachmentsHolder.addAttachment(uri, type, isMandatory)
    }

    override fun setAttachments(attachments: List<Attachment>) =
        attachmentsHolder.setAttachments(attachments)

    override fun getAttachments(): MutableList<Attachment>? =
        attachmentsHolder.getAttachments()

    /**
     * Only metadata and timestamp count, so incidents differing just in session, state, file path
     * or attachments compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is TerminationIncident -> metadata == other.metadata && timestamp == other.timestamp
        else -> false
    }

    /**
     * Combines the same two fields as equals, keeping equal incidents in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Termination(metadata=$metadata, id=$timestamp)"
    }

    object Factory {

        fun create(
            context: Context?,
            id: Long,
            sessionId: String,
            state: State?,
            file: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create(),
        ): TerminationIncident {
            val incident = TerminationIncident(metadata, id)

            // A state file is written only when both context and state are present; otherwise
            // stateUri stays null.
            val stateUri = if (context != null && state != null) {
                writeStateFile(state, context, incident.getSavingDirOnDisk(context))
            } else {
                null
            }
            incident.setStateUri(stateUri)
            // Screenshots are attached only when both file and context are present.
            if (file != null && context != null) {
                attachReproScreenshots(incident, context, file)
            }
            incident.setSessionId(sessionId)
            return incident
        }

        /**
         * Performs no disk work; creator receives the new instance before it is returned and sets
         * its fields itself.
         */
        fun create(
            id: Long,
            metadata: IncidentMetadata,
            creator: (TerminationIncident) -> Unit
        ): TerminationIncident =
            TerminationIncident(metadata, id)
                .also(creator)

        /**
         * Writes the State's JSON into the "app_termination_state" file under the incident
         * directory; the Uri returned by the write becomes the incident's stateUri.
         */
        private fun writeStateFile(state: State, context: Context, outputFilePath: File): Uri =
            DiskHelper.getIncidentStateFile(outputFilePath, "app_termination_state")
                .let { stateFile ->
                    DiskUtils.with(context)
                        .writeOperation(WriteStateToFileDiskOperation(stateFile, state.toJson()))
                        .execute()
                }

        private fun attachReproScreenshots(
            incident: TerminationIncident,
            context: Context,
            file: File
        ) {
            val reproScreenshotsResultPair = DiskHelper.getReproScreenshotsZipPath(
                context,
                incident.timestamp.toString(),
                incident.getSavingDirOnDisk(context),
                file
            )
            // A null path adds no attachment; the pair's second value becomes the attachment's
            // isMandatory flag.
            reproScreenshotsResultPair.first?.let { attachmentPath ->
                incident.addAttachment(
                    Uri.parse(attachmentPath),
                    Attachment.Type.VISUAL_USER_STEPS,
                    reproScreenshotsResultPair.second
                )
            }
        }
    }

}
