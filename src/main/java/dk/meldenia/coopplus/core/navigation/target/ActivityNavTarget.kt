package dk.meldenia.coopplus.core.navigation.target

import android.app.Activity

/**
 * NavTarget specifying another Activity to launch.
 */
interface ActivityNavTarget : NavTarget {

    /**
     * Returns the Activity class to start for this target.
     */
    fun getActivityClass(): Class<out Activity>
}
