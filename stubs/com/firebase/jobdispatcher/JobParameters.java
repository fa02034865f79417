// Stand-in for com.firebase.jobdispatcher.JobParameters from Firebase JobDispatcher, which no registry
// serves. The app only passes it on.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
