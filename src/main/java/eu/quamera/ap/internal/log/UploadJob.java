/*
 * Job that defers to the Uploader from JobEnvironment.b0(). The first a is true only when an
 * uploader exists and u.c().b() is positive. The second runs u.a with the callback, or returns
 * null when there is no uploader.
 */
package eu.quamera.ap.internal.log;

import android.app.job.JobParameters;

import eu.quamera.ap.internal.JobEnvironment;
import eu.quamera.ap.internal.d.ApiJob;
import eu.quamera.ap.internal.d.Uploader;
import eu.quamera.ap.x.q.JobCallback;
import eu.quamera.ap.x.q.JobOutcome;

public final class UploadJob extends ApiJob<Long> {

    /**
     * Equals 3,600,000. The product fits in int before it widens to long.
     */
    public static final long HOUR_IN_MILLIS = 1000 * 60 * 60;

    public UploadJob() {
        super(11239991, "up");
    }

    @Override
    protected boolean a(JobEnvironment e) {
        final Uploader u = e.b0();
        return u != null && u.c().b() > 0;
    }

    @Override
    protected JobOutcome a(JobEnvironment e, JobParameters p, JobCallback<Long> c) {
        final Uploader u = e.b0();
        return u == null ? null : u.a(c);
    }

}
