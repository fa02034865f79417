/*
 * On destroy, cancels all unfinished WorkManager work the app has scheduled, regardless of tag or
 * name.
 */
package dk.meldenia.coopplus.core.auth

import android.content.Context
import androidx.work.WorkManager
import dk.meldenia.coopplus.core.di.Destroyable

class WorkCancellationHandler(private val context: Context) : Destroyable {
    override fun onDestroy() {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
