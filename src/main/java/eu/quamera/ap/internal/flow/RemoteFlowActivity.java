/*
 * Activity that receives a remote transaction request, usually as a uri carrying a session token,
 * and runs it as a remote flow against a wallet. startFlow uses the wallet's service callback or,
 * if there is none, the wallet record for the sdk key. It proceeds only when the environment
 * supports remote transactions and a token is present. createRemoteFlow builds the flow with a
 * local listener that handles connections and follows the task's flow. On completion, that
 * listener either continues through RedirectContinuation or calls completeRemoteFlow directly.
 * Both completion and rejection end by redirecting to the caller's uri.
 */
package eu.quamera.ap.internal.flow;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.util.Log;

import eu.quamera.ap.Environment;
import eu.quamera.ap.R;
import eu.quamera.ap.SdkContext;
import eu.quamera.ap.api.Wallet;
import eu.quamera.ap.api.protocol.features.Features;
import eu.quamera.ap.api.task.Completion;
import eu.quamera.ap.api.task.ErrorCode;
import eu.quamera.ap.api.task.Flow;
import eu.quamera.ap.api.task.FlowEvent;
import eu.quamera.ap.api.task.Reason;
import eu.quamera.ap.api.task.Task;
import eu.quamera.ap.internal.Completions;
import eu.quamera.ap.internal.Failures;
import eu.quamera.ap.internal.FlowContinuation;
import eu.quamera.ap.internal.OpaqueIdentified;
import eu.quamera.ap.internal.Sdk;
import eu.quamera.ap.internal.SdkAware;
import eu.quamera.ap.internal.SdkHolder;
import eu.quamera.ap.internal.core.RuntimeConfig;
import eu.quamera.ap.internal.core.SdkRuntime;
import eu.quamera.ap.internal.log.Logger;
import eu.quamera.ap.internal.ui.ActivityBase;
import eu.quamera.ap.internal.ui.ActivityConfig;
import eu.quamera.ap.internal.util.Handlers;
import eu.quamera.ap.internal.util.References;
import eu.quamera.ap.internal.util.Util;
import eu.quamera.ap.model.Transaction;
import eu.quamera.ap.provider.ServiceProvider;
import eu.quamera.ap.role.Role;
import eu.quamera.ap.service.Channel;
import eu.quamera.ap.service.Connection;
import eu.quamera.ap.service.Feature;
import eu.quamera.ap.service.Identity;
import eu.quamera.ap.service.RemoteService;
import eu.quamera.ap.service.ServiceHandler;
import eu.quamera.ap.service.ServiceTask;
import eu.quamera.ap.service.Transfer;

import java.util.List;

@ActivityConfig(type = 5)
public final class RemoteFlowActivity extends ActivityBase {

    private static final String SESSION_TOKEN_KEY = "session_token";
    private static final String REDIRECT_URL_KEY = "redirect_url";

    /**
     * Picks the return uri in this order: an explicit redirect_url extra or query parameter, then
     * the EXTRA_REFERRER uri, then, on API 22 and above, the EXTRA_REFERRER_NAME string. Returns
     * null when none is present.
     */
    private Uri getRedirectUri() {
        final Intent i = getIntent();
        String ruri = getParameter(REDIRECT_URL_KEY);
        Uri ref = null;
        if (Util.isEmpty(ruri)) {
            // see if caller has specified referrer
            ref = i.getParcelableExtra(Intent.EXTRA_REFERRER);
            if (ref == null && Environment.Api.atLeast(Build.VERSION_CODES.LOLLIPOP_MR1)) {
                ruri = i.getStringExtra(Intent.EXTRA_REFERRER_NAME);
            }
        }
        if (!Util.isEmpty(ruri)) {
            ref = Uri.parse(ruri);
        }
        // An android-app referrer is only logged as an error; it is still returned and used for
        // the redirect.
        if (ref != null && ref.getScheme() != null && ref.getScheme().startsWith("android-app")) {
            getLogger().error("rm", "Url to redirect back to is for an app: %s -> %s: %s", ref, this, i);
        }
        return ref;
    }

    /**
     * Starts in FLOW mode when a wallet record is given and in CREATE mode when only the service
     * callback is; startFlow passes exactly one of the two. The description, which startFlow fills
     * with the session token, is what the listener's describe returns. Returns the started Task,
     * or null when the flow cannot start.
     */
    private Task createRemoteFlow(final SdkHolder lock, final CharSequence description, final RemoteService.Callback<Transaction> flowCallback, final ServiceProvider.Callback serviceCallback, final boolean continueOnRedirect) {
        final Sdk sdk = lock.sdk();
        final Logger l = getLogger();
        if (flowCallback != null) {
            l.debug("rm", "Wallet configured to use remote flow processing: %s", flowCallback);
        } else {
            l.debug("rm", "Wallet configured to use remote service oriented processing: %s", serviceCallback);
        }
        // Non-null only when the record is itself a Flow; it becomes the first redirect target
        // that onComplete continues with.
        final Flow<Transaction> wf = flowCallback instanceof Flow ? (Flow) flowCallback : null;
        final FlowBuilder<Transaction> wtask = new FlowBuilder<Transaction>(sdk, RemoteFlow.class, Transaction.Type.REMOTE, Channel.REMOTE);
        final String reference = getReference();
        final FlowStart.Mode create = flowCallback == null ? FlowStart.Mode.CREATE : FlowStart.Mode.FLOW;

        final class FlowCallback implements ServiceHandler.Listener<Transaction>, OpaqueIdentified, FlowObserver.Listener<Transaction> {

            /**
             * flow is the target onComplete continues with, and handler is what getHandler
             * reports; both change when the task reports another flow or when a loopback is
             * accepted.
             */
            private Flow<Transaction> flow;
            private Handler handler;

            FlowCallback(Flow<Transaction> wf) {
                flow = wf;
                handler = Handlers.forTarget(flowCallback, null);
            }

            @Override
            public Object resolve(SdkContext context, RemoteService<Transaction> service, Feature feature) {
                // In service mode there is no record, so nothing is resolved.
                return flowCallback == null ? null : flowCallback.resolve(context, service, feature);
            }

            @Override
            public Environment environmentFor(ServiceTask<Transaction> task) {
                return sdk.runtime().environment();
            }

            @Override
            public void onStart(FlowTask<Transaction> wtask) {
                trackFlow(wtask);
            }

            @Override
            public void onResult(FlowTask<Transaction> wtask, Transaction tran) {
                // Results move the flow only on success; a failed result leaves the current target
                // in place.
                if (wtask.status().result().isSuccess()) {
                    trackFlow(wtask);
                }
            }

            @Override
            public void onEvent(FlowTask<Transaction> wtask, FlowEvent f) {
                trackFlow(wtask);
            }

            /**
             * Acts only in service mode. FlowCallback does not override equals, so this is an
             * identity check against the callback itself. Any other flow the task reports becomes
             * the redirect target, its handler is taken, and the callback attaches to the task.
             */
            private void trackFlow(FlowTask<Transaction> wtask) {
                if (serviceCallback != null) {
                    final Flow<Transaction> fn = wtask.flow();
                    if (!equals(fn)) {
                        flow = fn;
                        handler = Handlers.forTarget(flow, null);
                        wtask.attach(this);
                    }
                }
            }

            @Override
            public void onEnvironment(SdkContext context, ServiceTask<Transaction> task, Environment current) {
                // A record that listens for environments decides for itself; otherwise action 0 of
                // the task is run at once.
                if (flowCallback instanceof ServiceTask.Listener) {
                    ((ServiceTask.Listener) flowCallback).onEnvironment(context, task, current);
                } else {
                    task.action(0).run();
                }
            }

            @Override
            public CharSequence describe(SdkContext context, RemoteService<Transaction> service) {
                return description;
            }

            @Override
            public void onConnect(SdkContext context, RemoteService<Transaction> service, Connection handle) {
                ((RemoteConnection) handle).setReference(reference);
                // Chooses the party named in the rejection log. A value of 1 marks a rejection
                // made here (version mismatch or no wallet task) and gives "Sdk"; 0 marks a
                // rejection made by the record's onConnect and gives "Wallet".
                int serviceConnectFail = 0;
                if (flowCallback != null) {
                    flowCallback.onConnect(context, service, handle);
                } else if (!handle.version().equals(service.version())) {
                    // Reached in service mode when the connection's version differs from the
                    // service's; only an exact match is accepted.
                    l.debug("rm", "Rejected service connection with unexpected version: %s", handle);
                    handle.reject();
                    serviceConnectFail = 1;
                } else {
                    final Transfer to = handle.accept(Loopback.transferKind());
                    if (to != null) {
                        l.debug("rm", "Accepted service connection: %s <- %s", to, handle);
                    }
                }
                if (handle.isAccepted()) {
                    final Loopback loopback = (Loopback) handle.loopback();
                    if (serviceCallback != null) {
                        // The wallet is looked up from the loopback identity and must return a
                        // task. A null task rejects the connection, while an exception fails the
                        // loopback but leaves the connection accepted.
                        try {
                            final Wallet wallet = sdk.wallets().forIdentity((Identity) loopback.identity());
                            final Task wtask = serviceCallback.start(context, sdk.runtime().environment(), wallet);
                            if (wtask != null) {
                                l.notice("rm", "Wallet service task: %s -> %s", wtask, loopback);
                            } else {
                                l.warn("rm", "Wallet did not return task, not ready for remote request: %s", loopback);
                                handle.reject();
                                serviceConnectFail = 1;
                            }
                        } catch (Exception e) {
                            l.exception("rm", e, "Wallet service callback failed: %s", e);
                            loopback.fail(e);
                        }
                    } else {
                        // In flow mode, the handler is rebuilt for the loopback target, with the
                        // previous handler passed to Handlers.forTarget.
                        handler = Handlers.forTarget(loopback.target, handler);
                    }
                }
                // Clearing flow makes onComplete skip the continuation and complete directly,
                // using a REMOTE_FLOW failure built from the service's request, with the service
                // cast to FlowTask.
                if (handle.isRejected()) {
                    l.warn("rm", "%s rejected remote flow: %s", serviceConnectFail != 0 ? "Sdk" : "Wallet", this);
                    flow = null;
                    onComplete(Completions.of(((FlowTask) service).request().failure().code(ErrorCode.REMOTE_FLOW).message("Wallet rejected request")));
                }
            }

            @Override
            public void onComplete(Completion<Transaction> c) {
                l.log(c.type() == Completion.Type.FAILURE ? Log.ERROR : Log.INFO, "rm", null, "Remote flow complete: %s", c);
                final Uri redirectUri = getRedirectUri();
                final Intent redirectBack = getIntent();
                final Flow<Transaction> redirect = flow;
                // The continuation is tried only when a flow is set and is not this callback; if
                // continueWith returns null, or there is no such flow, completion happens here.
                // For example, after a rejection flow is null, so completeRemoteFlow runs at once.
                if (redirect == null || redirect.equals(this) || new RedirectContinuation(RemoteFlowActivity.this, c, redirectUri, redirectBack, continueOnRedirect).continueWith(flow) == null) {
                    completeRemoteFlow(c, redirectUri, redirectBack, continueOnRedirect);
                }
            }

            @Override
            public String getOpaqueId() {
                return sdk.getOpaqueId();
            }

            @Override
            public String toString() {
                return flowCallback == null ? serviceCallback.toString() : flowCallback.toString();
            }

            @Override
            public Handler getHandler() {
                return handler;
            }
        }
        FlowCallback fcb = new FlowCallback(wf);
        // The same callback serves as the builder's listener and as the start callback.
        return wtask.listener(fcb).start(Features.REMOTE_FLOW, create, fcb);
    }

    private void rejectFlow(SdkHolder lock, Environment current, String msg) {
        rejectFlowWithReason(lock, current, msg, Reason.REJECTED);
    }

    private void rejectFlowWithReason(SdkHolder lock, Environment current, String msg, Reason reason) {
        // For an environment whose name is TEST and whose toString is Env[TEST], a missing token
        // gives "TEST (Env[TEST]) missing session token".
        final String fullMsg = current.name() + " (" + current + ") " + msg;
        Logger l = getLogger().error("rm", fullMsg);
        // The failure is completed through the activity before the redirect is attempted, so a
        // missing redirect uri only adds a log line.
        complete(Failures.builder(reason).channel(Channel.REMOTE).code(ErrorCode.REMOTE_FLOW).message(fullMsg));
        redirectBack(lock, l, getRedirectUri(), getIntent());
    }

    /**
     * Opens uriBack with a VIEW intent from the application context. Returns without launching
     * when there is no uri or no activity resolves the intent, and logs launch errors instead of
     * throwing them.
     */
    private static void redirectBack(SdkHolder lock, Logger l, Uri uriBack, Intent i) {
        if (uriBack == null) {
            l.error("rm", "No uri to redirect back to");
            return;
        }
        final Intent redirect = new Intent(Intent.ACTION_VIEW, uriBack).
            putExtra("REUSE_URL_MATCHING_TAB_ELSE_NEW_TAB", true);
        // Needed because the launch uses the Application context, not an Activity.
        redirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final String app = i.getStringExtra(Browser.EXTRA_APPLICATION_ID);
        // When the caller supplied its application id, the redirect is pinned to that package.
        if (app != null) {
            redirect.setPackage(app);
        }

        final Sdk sdk = lock.sdk();
        final Application app2 = sdk.application();
        final ComponentName landing = redirect.resolveActivity(app2.getPackageManager());
        if (landing == null) {
            l.error("rm", "No app to redirect to: %s -> %s", i, redirect);
            return;
        }
        try {
            l.write(Log.DEBUG, "rm", null, "Redirecting to: %s -> %s -> %s", uriBack, landing, i);
            app2.startActivity(redirect); // start activity with URI
        } catch (RuntimeException e) {
            l.exception("rm", e, "Cannot redirect: %s -> %s -> %s", uriBack, landing, i);
        }
    }

    /**
     * Returns true unless an exported, enabled activity of this app, other than
     * RemoteFlowActivity, matches a VIEW of the remote scheme and path. Any RuntimeException while
     * checking also yields true.
     */
    public static boolean isRemoteSchemeUnclaimed(SdkAware sdk) {
        try {
            final Sdk impl = Util.sdkOf(sdk);
            final Application app = impl.application();
            final Resources res = impl.resources();

            final String remoteFlowIntentUri = String.format("%s://%s/*", res.getString(R.string.remote_scheme), res.getString(R.string.remote_path));
            final Intent displayRemoteFlow = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteFlowIntentUri)).setPackage(app.getPackageName());
            final String fqRemoteActivity = RemoteFlowActivity.class.getName();
            // From API 23, MATCH_ALL is used so the results are not limited to activities in the
            // default category.
            final int queryFlags = Environment.Api.atLeast(Build.VERSION_CODES.M) ?
                PackageManager.MATCH_ALL :
                PackageManager.MATCH_DEFAULT_ONLY;
            for (final ResolveInfo _ri : app.getPackageManager().queryIntentActivities(displayRemoteFlow, queryFlags)) {
                final ActivityInfo ai = _ri.activityInfo;
                if (!ai.exported) {
                    continue;
                }
                if (!ai.enabled) {
                    continue;
                }
                if (fqRemoteActivity.equals(ai.name)) {
                    continue;
                }
                // another exported and enabled activity handles the remote scheme
                return false;
            }
        } catch (RuntimeException e) {
            // ignore
        }
        return true;
    }

    /**
     * Reads the intent extra first; an empty or absent extra falls back to the same-named query
     * parameter of the data uri, and the result is null when neither exists.
     */
    private String getParameter(String key) {
        final Intent i = getIntent();
        String param = i.getStringExtra(key);
        if (Util.isEmpty(param)) {
            param = null;
            final Uri wuri = i.getData();
            if (wuri != null) {
                param = wuri.getQueryParameter(key);
            }
        }
        return param;
    }

    /**
     * Resolves the SdkHolder from the completion's origin reference and does nothing if it is gone
     * or the sdk is terminated. Otherwise it may move the app to the background, then redirects,
     * and only then delivers the completion.
     */
    private static void completeRemoteFlow(Completion<Transaction> complete, Uri uriBack, Intent i, boolean useBackgroundOnRedirect) {
        final SdkHolder lock = (SdkHolder) References.resolve(complete.origin().reference());
        if (lock == null) {
            return;
        }
        final Sdk sdk = lock.sdk();
        if (!sdk.isTerminated()) {
            final SdkRuntime runtime = sdk.runtime();
            final Logger l = sdk.loggerFor(complete);
            // A failed move to the background is only logged; the redirect and the delivery still
            // happen.
            if (useBackgroundOnRedirect && !runtime.moveToBackground(Role.SDK)) {
                l.warn("rm", "Could not move to background: %s", runtime.visibility());
            }
            redirectBack(lock, l, uriBack, i);
            sdk.completions().deliver(complete);
        }
    }

    /**
     * Continuation that always allows continuing and finishes through completeRemoteFlow with the
     * response it is given; cancel only logs and does not itself redirect or deliver.
     */
    private final static class RedirectContinuation extends FlowContinuation<RemoteFlowActivity, Transaction> {

        private final Uri redirectUri;
        private final Intent redirectIntent;

        private RedirectContinuation(RemoteFlowActivity feature, Completion<Transaction> complete, Uri uriBack, Intent i, boolean useBackgroundOnRedirect) {
            super(feature, complete, useBackgroundOnRedirect, "rm", feature.getOpaqueId());
            redirectUri = uriBack;
            redirectIntent = i;
        }

        @Override
        protected void onContinue(RemoteFlowActivity feature, Completion<Transaction> response, boolean useBackgroundOnRedirect) {
            completeRemoteFlow(response, redirectUri, redirectIntent, useBackgroundOnRedirect);
        }

        @Override
        protected boolean canContinue(RemoteFlowActivity feature) {
            return true;
        }

        @Override
        public void cancel() {
            logger.info("rm", "Wallet cancelled continuation, will still redirect: %s", this);
        }
    }

    @Override
    protected Boolean startFlow(Bundle savedInstanceState) {
        final Sdk sdk = getSdk();
        final SdkHolder lock = sdk.holder();
        final SdkRuntime runtime = sdk.runtime();

        final Environment current = runtime.environment();
        // A service callback takes precedence; the wallet record for the sdk key is looked up only
        // when there is none, so at most one of the two is non-null.
        final ServiceProvider.Callback callback = sdk.wallets().serviceCallback(Role.SDK);
        final RemoteService.Callback<Transaction> record = callback != null ?
            null :
            sdk.walletRecords().find(lock.key());
        // Without either of them, or when the environment lacks REMOTE transactions, the request
        // is rejected as NOT_APPLICABLE; a missing token or a null task is rejected as REJECTED.
        if ((callback != null || record != null) && current.capabilities().transactionTypes().contains(Transaction.Type.REMOTE)) {
            final String token = getSessionToken();
            String msg;
            if (Util.isEmpty(token)) {
                msg = "missing session token";
            } else {
                final Logger l = getLogger().notice("rm", "Session token received");
                final RuntimeConfig rc = runtime.config();
                final boolean useBackgroundOnContinue = rc.moveToBackgroundOnRedirect();
                if (l.isLoggable(Log.VERBOSE)) {
                    l.log(Log.VERBOSE, "rm", null, "Runtime: %s", rc);
                }
                // The session token is passed as the flow description; true is returned only when
                // a task was created.
                if (createRemoteFlow(lock, token, record, callback, useBackgroundOnContinue) == null) {
                    msg = "cannot start flow";
                } else {
                    return true;
                }
            }
            rejectFlow(lock, current, msg);
            return false;
        }

        rejectFlowWithReason(lock, current, "not applicable", Reason.NOT_APPLICABLE);
        return false;
    }

    /**
     * Session token from the intent extra or query parameter, falling back to the last path segment of the uri.
     */
    public String getSessionToken() {
        String token = getParameter(SESSION_TOKEN_KEY);
        final Uri data = getIntent().getData();
        if (Util.isEmpty(token) && data != null) {
            final List<String> segments = data.getPathSegments();
            final int pathSize = segments.size();
            if (pathSize > 0) {
                token = segments.get(pathSize - 1);
            }
        }
        return (token);
    }

    /**
     * The activity's token is its session token, computed again from the intent on each call.
     */
    @Override
    public Object getToken() {
        return getSessionToken();
    }

}
