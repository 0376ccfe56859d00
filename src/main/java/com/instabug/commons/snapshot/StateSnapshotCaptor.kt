package com.instabug.commons.snapshot

import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.library.Instabug
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectOutputStream

/** What a feature runs while the app is on screen to keep a record of the session. */
interface Captor {
    fun start()

    fun shutdown()
}

/**
 * Keeps the device state of this run in the session's folder ("snapshot"; the one it replaces
 * becomes "snapshot.old"), so an incident found in the folder later carries it.
 */
class StateSnapshotCaptor : Captor {
    override fun start() {
        runCatching {
            val context = Instabug.getApplicationContext() ?: return
            val sessionDir = CommonsLocator.getCrashesCacheDir().currentSessionDirectory ?: return
            val file = getSnapshotFile(sessionDir)
            if (file.exists()) file.rename(getOldSnapshotFile(sessionDir).name)
            ObjectOutputStream(file.outputStream()).use { it.writeObject(State.getNonChangingState(context)) }
            logVerbose("Snapshot of the state written in ${sessionDir.name}")
        }.runOrReportError("Couldn't write the state snapshot")
    }

    override fun shutdown() {}

    class Factory {
        fun create(): Captor = StateSnapshotCaptor()
    }

    companion object {
        @JvmStatic
        fun getSnapshotFile(sessionDir: File) = File(sessionDir, "snapshot")

        @JvmStatic
        fun getOldSnapshotFile(sessionDir: File) = File(sessionDir, "snapshot.old")
    }
}

/** Gives the file another name in its folder; the renamed file. */
fun File.rename(name: String): File = File(parentFile, name).also { renameTo(it) }
