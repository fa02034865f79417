// Stand-in for com.firebase.jobdispatcher.JobService from Firebase JobDispatcher, which no registry
// serves. A service that runs jobs handed to onStartJob; nothing in this build schedules jobs through a
// dispatcher, so there is no driver to bind to it or to tell about finished jobs.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    /**
     * Returns true when the work goes on after returning; jobFinished is called once it ends.
     */
    public abstract boolean onStartJob(JobParameters job);

    /**
     * Returns true when the stopped job should run again.
     */
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
