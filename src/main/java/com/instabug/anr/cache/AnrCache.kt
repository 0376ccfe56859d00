package com.instabug.anr.cache

import com.instabug.anr.model.AnrIncident
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

/**
 * The ANRs not yet handed to the network layer, one JSON file each in the SDK's "anrs" folder.
 */
object AnrCache {
    private fun folder(): File? = Instabug.getApplicationContext()?.let {
        AttachmentManager.getNewInternalDirectory(it, "anrs")
    }

    @JvmStatic
    fun store(anr: AnrIncident) = insert(anr)

    @JvmStatic
    @Synchronized
    fun insert(anr: AnrIncident) {
        folder()?.let { File(it, "${System.currentTimeMillis()}-${anr.metadata.uuid}.json").writeText(anr.toJson().toString()) }
    }

    @JvmStatic
    fun count(): Int = folder()?.listFiles()?.size ?: 0

    /** The kept ANRs, oldest first. */
    @JvmStatic
    @Synchronized
    fun files(): List<File> = folder()?.listFiles()?.sortedBy { it.name } ?: emptyList()
}
