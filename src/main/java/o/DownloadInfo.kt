package o

import java.io.File

/** A PDF downloaded for a link: its file (null while it isn't there) and its size in bytes. */
data class DownloadInfo(val file: File?, val size: Long?)
