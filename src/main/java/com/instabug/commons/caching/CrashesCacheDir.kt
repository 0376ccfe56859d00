package com.instabug.commons.caching

import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

/**
 * The crash parts' folder ("crashes"): one folder a session, named by its start and holding an
 * empty "<start>-sst" file with the session's start time. This run's session folder is made on first
 * use; the others are earlier sessions', deleted once their watchers consented.
 */
class CrashesCacheDir : SessionCacheDirectory, WatchableCache by CacheWatchers({ deleteOldSessions() }) {

    override fun getCurrentSessionDirectory(): File? = currentSession()

    override fun getOldSessionsDirectories(): List<File> = oldSessions()

    companion object {
        /** When this run's session started: the process's first use of the folder. */
        @JvmStatic
        val runStart = System.currentTimeMillis()
        private val sessionStart get() = runStart

        private fun root(): File? = Instabug.getApplicationContext()
            ?.let { AttachmentManager.getNewInternalDirectory(it, "crashes") }

        @Synchronized
        private fun currentSession(): File? = root()?.let { root ->
            File(root, sessionStart.toString()).also {
                if (!it.exists()) {
                    it.mkdirs()
                    File(it, "$sessionStart-sst").createNewFile()
                }
            }
        }

        private fun oldSessions(): List<File> = root()?.listFiles()
            ?.filter { it.isDirectory && it.name != sessionStart.toString() } ?: emptyList()

        private fun deleteOldSessions() = oldSessions().forEach { it.deleteRecursively() }

        /** The session's start time file, if it has one. */
        @JvmStatic
        fun findStartTimeFile(sessionDir: File): File? =
            sessionDir.listFiles { file -> file.name.endsWith("-sst") }?.firstOrNull()
    }
}
