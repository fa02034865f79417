/*
 * Measures the disk space used under the app's data directory and, when a remote feature toggle
 * allows it, reports usage above a configurable threshold. scheduleCheck is the entry point and
 * waits for the toggles to be ready. checkStorage then walks the directory tree through
 * measureDirectory. The per-file and total limits come from the toggle's attributes.
 */
package dk.meldenia.coopplus.utils

import android.content.Context
import dk.meldenia.coopplus.StorageLoggingFeature
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.utils.extensions.toLongOrNull
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import javax.inject.Provider

class StorageChecker(private val context: Context, private val authenticationManager: AuthenticationManager, private val featureManager: FeatureToggles, private val remoteLogProvider: Provider<RemoteLog>) {

    class LowStorageException : RuntimeException()

    data class StorageLog(val size: Long, val filesCount: Long, val logs: String)

    /**
     * Recurses into subdirectories, sums byte sizes and file counts, and appends each child's log
     * text, then adds a summary line for this directory. A directory whose listing returns null
     * counts as empty.
     */
    private fun measureDirectory(dir: File): StorageLog {
        var total = 0L
        var logs = ""
        var filesCount = 0L
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                var stats = measureDirectory(it)
                total += stats.size
                filesCount += stats.filesCount
                logs += stats.logs
            } else {
                var fileSize = it.length()
                Timber.d("File: %s uses %s bytes", it.absolutePath, fileSize)
                total += fileSize
                filesCount++
                val maxSize = getFileThreshold()
                if (fileSize > maxSize) {
                    logs += "\nLarge file: ${it.absolutePath} uses $fileSize bytes"
                }
            }
        }
        logs += "\nDirectory: ${dir.absolutePath} uses $total bytes in $filesCount files"
        return StorageLog(total, filesCount, logs)
    }

    private fun checkStorage() {
        // The parent of filesDir covers the files directory and its sibling directories.
        val appData = context.filesDir.parentFile
        if (appData != null) {
            val stats = measureDirectory(appData)
            val maxSize = getTotalThreshold()

            // With the default 500,000,000-byte limit, 600,000,000 bytes of app data is reported
            // and logged at error level; a size exactly equal to the limit is not.
            if (stats.size > maxSize) {
                Timber.e(LowStorageException(), stats.logs)
                remoteLogProvider.get()
                    .eventId("storage", "check", "status")
                    .level(RemoteLog.Level.INFO)
                    .message("Storage check")
                    .extraProperty("total_size", stats.size)
                    .extraProperty("logs", stats.logs)
                    .submit()
            } else {
                Timber.d("App storage ${stats.size} below check threshold")
            }
        } else {
            Timber.e("Could not read app storage")
        }
    }

    private fun getRemoteConfig(): Map<String, Any?> {
        return featureManager.getAttributes(StorageLoggingFeature)
    }

    private fun getFileThreshold(): Long {
        return getRemoteConfig()["file_threshold"].toLongOrNull() ?: 100_000_000L
    }

    private fun getTotalThreshold(): Long {
        return getRemoteConfig()["total_threshold"].toLongOrNull() ?: 500_000_000L
    }

    fun scheduleCheck(): Completable {
        // Without a valid session the check is skipped and the Completable completes at once.
        return if (!authenticationManager.isSessionValid()) {
            Completable.complete()
        } else {
            // Only the first true readiness value lets the chain go on; false values are filtered
            // out.
            featureManager.isReady()
                .filter(ReadyPredicate.instance)
                .firstOrError()
                .ignoreElement()
                .andThen(
                    CompletableSource {
                        val enabled = featureManager.isEnabled(StorageLoggingFeature)
                        Timber.d("Should perform storage check ${enabled}")
                        if (enabled) {
                            checkStorage()
                        }
                        it.onComplete()
                    }
                )
                .subscribeOn(Schedulers.io())
        }
    }

    private class ReadyPredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return t == true
        }
        companion object {
            val instance = ReadyPredicate()
        }
    }
}
