/*
 * Scheduled job that refreshes remote configuration: JobBase hands it the Sdk, the job parameters
 * and a flow, and startJob passes that flow to the remote config service's refresh and returns the
 * resulting Task.
 */
package eu.quamera.ap.internal.config;

import android.app.job.JobParameters;

import eu.quamera.ap.internal.core.JobBase;
import eu.quamera.ap.internal.Sdk;
import eu.quamera.ap.api.task.Flow;
import eu.quamera.ap.api.task.Task;

public final class RemoteConfigJob extends JobBase<RemoteConfig> {

    // 12 hours
    public static final long INTERVAL = 43200000L;

    public RemoteConfigJob() {
        super(62984562, "rc");
    }

    @Override
    protected Task startJob(Sdk sdk, JobParameters params, Flow<RemoteConfig> flow) {
        return sdk.remoteConfigService().refresh(false, flow);
    }

}
