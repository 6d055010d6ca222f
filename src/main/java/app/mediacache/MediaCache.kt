/*
 * Keeps downloaded media in a DiskLruCache under the app cache directory and limits its size to
 * 256 MiB. The constructor creates the folders, opens the cache and then trims it, so the trimming
 * step runs on every new instance. getCacheFilePath only builds a path in that cache's directory;
 * it does not check that the file exists.
 */
package app.mediacache

import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.toCacheKey
import app.error.ErrorReporter
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File

open class MediaCache(private val application: CoreApplication) {
    val mediaCacheDir get() = "${application.cacheDir}/mediaCache"

    /**
     * 256 × 1024 × 1024 = 268,435,456 bytes, used both as the DiskLruCache limit and as the
     * trimming threshold.
     */
    private val cacheSize = 256L * 1024 * 1024

    lateinit var diskLruCache: DiskLruCache

    init {
        val cacheDir = File(application.cacheDir.toString())
        val mediaCacheDir = File(mediaCacheDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        if (!mediaCacheDir.exists()) {
            mediaCacheDir.mkdir()
        }

        // Opens the cache with app version 1 and one value per entry, so each entry's data lives
        // in a single file named key.0.
        diskLruCache = DiskLruCache.open(mediaCacheDir, 1, 1, cacheSize)

        checkMediaCacheSize()
    }

    fun getCacheFilePath(url: String): String {
        val key = url.toCacheKey()
        // The returned path matches the file DiskLruCache writes for value index 0 of this key.
        return "${diskLruCache.directory}/$key.0"
    }

    // Removes the oldest files until the folder fits into the cache size; gives up after 3 failed removals.
    private fun checkMediaCacheSize() = try {
        val cacheFolder = File("$mediaCacheDir/")

        // Sums the lengths of all files under the folder, including subfolders; directories add 0.
        var cacheFolderSize = cacheFolder.walkTopDown().fold(0L) { acc, file ->
            acc + (if (file.isFile) file.length() else 0L)
        }

        var triedCount = 0
        while (cacheFolderSize > cacheSize) {
            if (triedCount >= 3) {
                val message =
                    "Failed deleting files for 3 times, cacheFolderSize: $cacheFolderSize"
                throw RuntimeException(message)
            }

            // The journal is skipped so it is never removed. Break stops trimming when nothing
            // else remains, even if the folder is still too large.
            val oldestFile =
                cacheFolder.listFiles()?.toList()?.filter { it.name != "journal" }?.minByOrNull { it.lastModified() }
                    ?: break
            val fileSize = oldestFile.length()
            val isDeleted =
                if (oldestFile.name.endsWith(".0")) diskLruCache.remove(oldestFile.name.substringBeforeLast("."))
                    .also { if (it) diskLruCache.flush() } else oldestFile.delete()
            if (isDeleted) {
                cacheFolderSize -= fileSize
            } else {
                // A failed deletion leaves the same oldest file in place, so it is picked again
                // next time. The third failure throws.
                triedCount += 1
            }
        }
    } catch (e: Exception) {
        val message = "checkMediaCacheSize Error: ${e.message}"
        AppInfo.logTag(this)
        ErrorReporter.getInstance()
            .report(RuntimeException(message))
    }
}
