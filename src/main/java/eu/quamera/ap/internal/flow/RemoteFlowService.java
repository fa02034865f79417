/*
 * Relays one remote payment flow between a bound client and the wallet, as an Android service. The
 * binder comes from a lazily created remote helper, which routes only registration messages that
 * carry a reply messenger to handleRequest. handleRequest checks the sdk, the payload, capability,
 * busy state and registration state, and negotiates a protocol from the message. It acknowledges
 * the client and starts the flow through startFlow, whose listener relays correlation acks and
 * wallet tasks. On completion, finishFlow runs either directly or after a WalletContinuation; it
 * sends the result, publishes it and stops the service. The reply messenger, protocol, client,
 * task and continuation are shared fields, and shutdown clears all of them.
 */
package eu.quamera.ap.internal.flow;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import eu.quamera.ap.Identifiers;
import eu.quamera.ap.Identity;
import eu.quamera.ap.Sdk;
import eu.quamera.ap.flow.ActiveFlow;
import eu.quamera.ap.flow.FlowState;
import eu.quamera.ap.flow.WalletRequest;
import eu.quamera.ap.flow.task.ErrorCodes;
import eu.quamera.ap.flow.task.FlowResult;
import eu.quamera.ap.flow.task.FlowTask;
import eu.quamera.ap.flow.task.IError;
import eu.quamera.ap.flow.task.RemoteFlow;
import eu.quamera.ap.internal.FlowListener;
import eu.quamera.ap.internal.FlowSupport.Continuation;
import eu.quamera.ap.internal.FlowSupport.Failures;
import eu.quamera.ap.internal.FlowSupport.Rejection;
import eu.quamera.ap.internal.FlowSupport.RemoteTask;
import eu.quamera.ap.internal.SdkCore;
import eu.quamera.ap.internal.SdkImpl;
import eu.quamera.ap.internal.ToStrings;
import eu.quamera.ap.internal.log.ILogI;
import eu.quamera.ap.internal.log.Logger;
import eu.quamera.ap.internal.remote.AbstractRemoteService;
import eu.quamera.ap.internal.remote.IRemoteFacade;
import eu.quamera.ap.internal.remote.Protocol;
import eu.quamera.ap.internal.remote.RemoteClient;
import eu.quamera.ap.internal.remote.RemoteMessages;
import eu.quamera.ap.internal.remote.RemoteRequest;
import eu.quamera.ap.internal.runtime.Capability;
import eu.quamera.ap.internal.runtime.Environment;
import eu.quamera.ap.internal.runtime.RuntimeState;
import eu.quamera.ap.internal.runtime.SdkIdentity;
import eu.quamera.ap.internal.util.Checks;
import eu.quamera.ap.internal.util.Pair;
import eu.quamera.ap.internal.util.SvcMsgHandler;
import eu.quamera.ap.model.Payment;
import eu.quamera.ap.scope.Owner;
import eu.quamera.ap.session.Channel;
import eu.quamera.ap.session.Generation;
import eu.quamera.ap.session.IndexedLink;
import eu.quamera.ap.session.Link;
import eu.quamera.ap.session.MessageSession;
import eu.quamera.ap.session.Mode;
import eu.quamera.ap.session.Request;
import eu.quamera.ap.session.Session;
import eu.quamera.ap.wallet.WalletService;

import java.util.Objects;

/**
 * Service relaying a remote flow between a client sdk and the wallet.
 * <p>
 * A client binds to the service and registers through a message; the service acknowledges the
 * negotiated protocol, starts the flow and relays the result back to the client. The service
 * stops itself when the flow completes, fails or the client goes away.
 * </p>
 */
public final class RemoteFlowService extends Service implements ILogI, IRemoteFacade {
  /**
   * Passed to the remote helper in getRemoteHelper; 90 * 1000 gives 90,000 ms.
   */
  private static final Long CONNECT_TIMEOUT_MS = 90 * 1000L;

  /** Log tag. */
  private static final String FLOW_NAME = "rm";

  /** Cached sdk instance. */
  private SdkImpl sdkInstance;

  /** Remote helper providing the binder. */
  private volatile AbstractRemoteService remoteHelper;

  /** Task of the running flow. */
  private volatile FlowTask flowTask;

  /** Continuation to handle wallet switching back to the paying app. */
  private volatile WalletContinuation continuation;

  /** Messenger to use when replying to the client. */
  private volatile Messenger replyMessenger;

  /** Protocol identifier used for the flow client. */
  private volatile int protocolVersion = 30302;

  /** Identity of the remote client while a flow is active, else {@code null}. */
  private volatile RemoteClient remoteClient;

  /**
   * Builds a service request and a listener that holds this flow's state, then starts the request
   * with the payload's version. The action is CREATE when no local handler is given (the wallet
   * service callback path) and FLOW otherwise. It returns the started task, or null; handleRequest
   * treats null as a failure to start and rejects the client.
   */
  @SuppressWarnings("unchecked")
  private FlowTask startFlow(
      MembershipPaymentViewModel<Payment> payload, Session.Delegate<Payment> localHandler,
      WalletService.Callback servicePick, boolean background) {
    final SdkCore sdk = getSdk().core();
    final Logger logger = sdk.getLogger();

    // The message is chosen by whether a local handler exists, and the handler or the service
    // callback is logged accordingly.
    logger.debug(FLOW_NAME, localHandler == null ?
        "Wallet configured to use remote service oriented processing: %s" :
        "Wallet configured to use remote flow processing: %s", localHandler != null ? localHandler : servicePick);

    // Only a local handler that is itself a RemoteFlow seeds the pending flow; in every other case
    // the listener starts with none.
    final RemoteFlow<Payment> remoteFlow =
        (localHandler instanceof RemoteFlow) ? (RemoteFlow<Payment>) localHandler : null;
    final ServiceRequest serviceRequest =
        new ServiceRequest<>(sdk, RemoteEndpoint.class, Payment.Technology.REMOTE_FLOW, Mode.REMOTE);
    final IMemento.Action action =
        localHandler == null ? IMemento.Action.CREATE : IMemento.Action.FLOW;

    // Local class that serves both as the flow listener and as the listener for flow events. Its
    // handler and pendingFlow change as requestFlow follows each next flow, and onComplete reads
    // pendingFlow to decide whether to defer finishing.
    class RemoteFlowListener
           implements FlowListener, FlowEvents.Listener<Payment> {
      Handler handler;
      RemoteFlow<Payment> pendingFlow;
      RemoteFlowListener(RemoteFlow<Payment> first) {
        pendingFlow = first;
        handler = SvcMsgHandler.create(localHandler, null);
      }

      @Override
      public String getName() {
        return sdk.name();
      }

      @Override
      public Object negotiate(Sdk instance, Session<Payment> local, Generation version) {
        return localHandler != null ? localHandler.negotiate(instance, local, version) : null;
      }

      @Override
      public MembershipPaymentViewModel<Payment> payloadFor(Channel<Payment> channel) {
        return payload;
      }

      @Override
      public Identity identityFor(MessageSession<Payment> session) {
        return payload.identity();
      }

      /**
       * A local handler that is a MessageSession.Delegate handles the session; otherwise the
       * session's first task is run directly.
       */
      @SuppressWarnings({"rawtypes", "unchecked"})
      @Override
      public void handle(Sdk instance, MessageSession<Payment> session, Identity identity) {
        if (localHandler instanceof MessageSession.Delegate) {
          ((MessageSession.Delegate) localHandler).handle(instance, session, identity);
        }
        else {
          session.task(0).run();
        }
      }

      /**
       * Settles acceptance of the link, then acknowledges a correlated link to the client. The
       * reject flag records whether this sdk (true) or the wallet (false) caused a rejection, and
       * only the final log reads it.
       */
      @Override
      public void onConnected(Sdk instance, Session<Payment> local, Link result) {
        long T_rcv = System.currentTimeMillis();

        // Assumes every link delivered here is a RemoteLink.
        RemoteLink hint = (RemoteLink) result;
        hint.setMode(Mode.REMOTE);
        boolean reject;
        // With a local handler, that handler alone decides acceptance; a rejection it makes is
        // later attributed to the wallet.
        if (localHandler != null) {
          localHandler.onConnected(instance, local, hint);
          reject = false;
        }
        else if (!hint.version().equals(local.version())) {
          logger.debug(FLOW_NAME,
              "Rejected service connection with unexpected version: %s", hint);
          hint.reject();
          reject = true;
        }
        else {
          IMemento offer;
          // Accepts with every selector; a null offer is not an error and only skips the log line.
          offer = hint.accept(Selectors.all());
          if (offer != null) {
            logger.debug(FLOW_NAME,
                "Accepted service connection: %s <- %s", offer, hint);
          }

          reject = false;
        }

        String id = payload.id();

        // Only correlated links are acknowledged to the client and bound to the payload.
        if (hint.isCorrelated()) {
          Correlation s = hint.correlation();
          // The index is logged only for indexed links; otherwise the value is null.
          Integer cid = hint instanceof IndexedLink ? Integer.valueOf(((IndexedLink) hint).index()) : null;
          Generation local_1 = s.version();

          String selected = s.id();

          // The elapsed time is receive time minus payload creation; for example, 1,350 minus
          // 1,000 logs 350ms.
          logger.info(FLOW_NAME,
              "Flow correlation after %dms: %s <> %s -> %d: %s", T_rcv - payload.createdAt(),
              selected, id,
              protocolVersion, cid);

          // Sends the acknowledgement with the protocol currently held in the field, carrying the
          // selected correlation id and its version.
          Exception e = RemoteMessages.send(logger, replyMessenger,
              protocolVersion, 202100, new Object[]{selected, local_1});

          // If the acknowledgement cannot be delivered, the correlation is failed instead of being
          // subscribed, bound or handed to the wallet.
          if (e != null) {
            logger.error(FLOW_NAME,
                e, "Could not ack client, coercing failure: %s", new Object[]{id});
            s.fail(e);

          }
          else {
            // Subscription to flow data happens before binding, so the client's messenger is
            // registered when the payload is bound.
            if (payload.subscribes()) {
              logger.log(3,
                  FLOW_NAME, null, "Client subscribes to flow data: %s", new Object[]{s});
              s.subscribe(replyMessenger, protocolVersion);
            }

            s.bind(payload);

            // Only the service callback path asks the wallet for a task. A null task rejects the
            // link and sets the flag, so the log blames the sdk.
            if (servicePick != null) {
              try {
                WalletRequest local_2 = sdk.wallet().convert(
                    (Request) s.request());
                FlowTask task = servicePick.onRequest(
                    instance, payload.identity(), local_2);
                if (task != null) {
                  logger.info(FLOW_NAME,
                      "Wallet service task: %s -> %s", task, s);
                }
                else {
                  logger.warn(FLOW_NAME,
                      "Wallet did not return task, not ready for remote request: %s", s);
                  hint.reject();
                  reject = true;
                }
              }
              catch (Exception error) {
                logger.error(FLOW_NAME,
                    error, "Wallet service callback failed: %s", new Object[]{error});
                s.fail(error);
              }
            }
          }
        }

        // A rejection from any branch above clears the pending flow, so nothing continues it. The
        // service then stops with a WALLET_REJECTED error.
        if (hint.isRejected()) {
          logger.warn(FLOW_NAME, "%s rejected remote flow: %s %s",
              reject ? "Sdk" : "Wallet", id, payload);
          pendingFlow = null;

          stopWithReason(Rejection.of(hint.errors().remote().builder()
              .code(ErrorCodes.WALLET_REJECTED)
              .message("Wallet rejected request")));
        }

      }

      // FlowEvents.Listener callbacks
      //

      @Override
      public void onStarted(FlowUpdate<Payment> task) {
        requestFlow(task);
      }

      @Override
      public void onUpdate(FlowUpdate<Payment> task, Payment payload) {
        // Updates are followed only in phases that need the service; the start and error events
        // always are.
        if (task.status().phase().requiresService()) {
          requestFlow(task);
        }
      }

      @Override
      public void onError(FlowUpdate<Payment> task, IError error) {
        requestFlow(task);
      }

      /**
       * Acts only on the service callback path. Unless the next flow equals this listener, it
       * becomes the pending flow, gets its own handler, and the listener is registered on the task
       * again.
       */
      private void requestFlow(FlowUpdate<Payment> task) {
        if (servicePick != null) {
          RemoteFlow<Payment> next = task.next();
          if (!equals(next)) {
            pendingFlow = next;
            handler = SvcMsgHandler.create((Object) next, (Object) null);
            task.addListener(this);
          }
        }
      }

      // end FlowEvents.Listener callbacks
      //

      @Override
      public Handler getHandler() {
        return handler;
      }

      @Override
      public void onComplete(FlowResult<Payment> result) {
        // Cleared first, so the shutdown reached through finishFlow does not abort a task that has
        // already completed.
        RemoteFlowService.this.flowTask = null;

        final int level;
        // Failures are logged at a higher numeric level than every other result type.
        if (result.type() == FlowResult.Type.FAILURE) {
          level = 6;
        }
        else {
          level = 4;
        }

        if (remoteClient != null) {
          logger.log(
              level, FLOW_NAME, null, "Remote flow complete for: '%s' -> %s: %s",
              new Object[]{remoteClient.name(), remoteClient.destination(), result});
        }
        else {
          logger.log(level,
              FLOW_NAME, null, "Remote flow complete: %s", new Object[]{result});
        }

        // With a pending flow distinct from this listener, finishing is handed to a
        // WalletContinuation. Storing it in the field lets isCurrentOwner recognise it; if attach
        // returns null, the flow finishes here immediately.
        if (pendingFlow != null && !pendingFlow.equals(this)) {
          if ((continuation = (WalletContinuation)
              new WalletContinuation(RemoteFlowService.this, result, true, getName())
                  .attach(pendingFlow)) != null) {
            return;
          }
        }
        finishFlow(result, true);
      }

      @Override
      public String toString() {
        if (localHandler != null) {
          return localHandler.toString();
        }
        // When localHandler is null, handleRequest has chosen the service callback, so servicePick
        // is non-null here.
        return servicePick.toString();
      }
    }; // end local RemoteFlowListener class

    // The same listener is passed both to withListener and to start.
    RemoteFlowListener listener = new RemoteFlowListener(remoteFlow);
    return serviceRequest.withListener(listener)
    .start(payload.version(), action, listener);
  }

  /**
   * Sends the accept acknowledgement to the client, noting a protocol downgrade if any.
   * <p>
   * Logs the summary of the accept and returns the error of the send operation as per
   * {@link RemoteMessages#send}.
   * </p>
   */
  private Exception sendAcceptAck(int protocolIn, int protocol, Messenger messenger, Identity client) {
    // Builds a summary such as "name (id) accept (P)". When the client asked for a different
    // version, " <- Q" is added so the log shows the downgrade.
    StringBuilder msg = new StringBuilder()
    .append(describeClient())
    .append(" accept (")
    .append(Protocol.Versions.describe(protocol));

    if (protocolIn != protocol) {
      msg.append(" <- ")
      .append(Protocol.Versions.describe(protocolIn));
    }

    msg.append(')');

    final String summary = msg.toString();

    Logger logger = getLogger();
    logger.info(FLOW_NAME, summary);

    // Sent with the negotiated protocol, so the client reads the ack in the version it will use.
    return RemoteMessages.send(logger, messenger, protocol,
        201200, new Object[]{client, summary});
  }

  /**
   * Ends the flow and shuts down the service.
   * <ul>
   * <li>If requested the sdk is moved to the background.</li>
   * <li>The client is sent the final result of the flow (successful or not).</li>
   * <li>The result is published to the sdk.</li>
   * </ul>
   *
   * @param result summary information about the flow
   * @param enterIdle whether the sdk is to be moved to the background
   */
  private synchronized void finishFlow(FlowResult<Payment> result, boolean enterIdle) {
    SdkImpl instance = getSdk();
    SdkCore sdk = instance != null ?
        instance.core() : null;
    Logger logger = getLogger();

    // Background and disengagement happen only when requested and while a live sdk exists. A
    // failed move is logged but does not stop the finish.
    if (sdk != null && enterIdle) {
      final boolean idle = sdk.environment().moveToBackground(Owner.SDK);
      if (!idle) {
        logger.warn(FLOW_NAME, "Could not move to background: %s", this);
      }
      sdk.environment().engagement()
      .engage(false);
    }

    // A result is sent only if a client completed registration; failures before that point are
    // reported by onFailure.
    if (replyMessenger != null) {
      FlowResult.Type type = result.type();
      IError failure;

      // Every result type other than SUCCESS carries a failure built in REMOTE mode; a success
      // carries null.
      if (type != FlowResult.Type.SUCCESS) {
        failure = Failures.from(result.error())
            .mode(Mode.REMOTE)
            .build();
      }
      else {
        failure = null;
      }

      Exception error = RemoteMessages.send(logger,
          replyMessenger, protocolVersion, 900000, new Object[]{type, result.payload(), failure});

      // A send error is only logged; the result is still published and the service still stops.
      if (error != null) {
        logger.warn(FLOW_NAME,
            "Could not send result: %s -> %s", result, error);
      }
    }

    if (sdk != null) {
      sdk.results().publish(result);
    }

    stopWithReason("Complete: " + result);
  }

  /**
   * Stops without a registration state, so a running task is aborted rather than cancelled.
   */
  private void stopWithReason(Object cause) {
    shutdown(cause, null);
  }

  /**
   * Closes the service after ensuring that any current flow is terminated.
   */
  private synchronized void shutdown(Object reason, ClientRegistration.State level) {
    Logger logger = getLogger();
    logger.log(3,
        FLOW_NAME, null, "%s -> %s", new Object[]{reason, this});

    // Only an unregistration in the CANCELLED state cancels the task. Every other reason aborts
    // it, which assumes the task is a RemoteTask.
    if (flowTask != null) {
      if (level != null && level == ClientRegistration.State.CANCELLED) {
        flowTask.cancel();
      }
      else {
        ((RemoteTask) flowTask)
        .abort(reason);
      }
      flowTask = null;
    }

    // Releasing the continuation and clearing the field makes isCurrentOwner false for it
    // afterwards.
    if (continuation != null) {
      continuation.release();
      continuation = null;
    }

    if (remoteHelper != null) {
      remoteHelper.close();
      remoteClient = null;
    }

    // Resets per-client state to its initial values, and drops the cached sdk so getSdk looks up
    // the current instance again.
    replyMessenger = null;
    protocolVersion = 30302;
    remoteClient = null;
    sdkInstance = null;

    stopSelf();
  }

  /**
   * Replies with a rejection message that carries the status text and stops the service only when
   * asked. It always returns false, so callers can return its result directly.
   */
  private boolean rejectRequest(int protocol, Messenger replyTo, Object what, boolean shutdown) {
    Logger logger = getLogger();
    String status = describeClient() + ' ' + what;
    logger.warn(FLOW_NAME, status);
    RemoteMessages.send(logger, replyTo,
        protocol, 201300, new Object[]{status});

    if (shutdown) {
      stopWithReason(status);
    }
    return false;
  }

  private boolean rejectRequestTo(Messenger replyTo, Object what, boolean shutdown) {
    // Uses the initial protocol value, because these rejections happen before any protocol is
    // negotiated.
    return rejectRequest(30302, replyTo, what, shutdown);
  }

  /**
   * Inspects the request and determines whether it may be accepted.
   * <p>
   * Method is <i>synchronized</i> to make sure that no interleaved calls are possible.
   * </p>
   * @param payload handle for contacting the client
   * @param obj whatever is transmitted
   * @param node the request message
   * @return {@code true} if accepted
   */
  @RemoteRequest(what = 201000)
  private synchronized boolean handleRequest(
      MembershipPaymentViewModel<Payment> payload, Object obj, Message node) {
    // Rejections and the acknowledgement go to the sender's reply messenger.
    Messenger replyTo = node.replyTo;

    SdkImpl instance = getSdk();
    // With no live sdk the service cannot work, so it rejects and stops; a missing payload only
    // rejects, and the service stays up.
    if (instance == null) {
      return rejectRequestTo(replyTo, "not available: " + obj, true);
    }
    else if (payload == null) {
      return rejectRequestTo(replyTo, "missing key: " + obj, false);
    }

    SdkCore sdk = instance.core();
    Environment registry = sdk.environment();
    SdkIdentity self = (SdkIdentity) registry.self();
    Identity local = payload.identity();
    Logger logger = sdk.getLogger();
    // A wallet service callback takes precedence; flow handlers are looked up only when there is
    // none.
    WalletService.Callback servicePick = sdk.wallet().serviceCallback(Owner.SDK);
    Session.Delegate<Payment> localHandler;

    if (servicePick != null) {
      localHandler = null;
    }
    else {
      localHandler = sdk.flowHandlers().get(
          instance.context());
    }

    Payment.Technology technology = payload.header().technology;
    Integer requestedLevel = payload.header().level;
    // Falls back to a fixed level when the header carries none.
    Capability capability = self.capability(
        (requestedLevel == null ? Integer.valueOf(742) : requestedLevel).intValue());
    // Requires a supported technology, at least one way to process the flow, and a client that is
    // not this sdk itself; anything else rejects and stops.
    if (capability.technologies().contains(technology) &&
        (servicePick != null || localHandler != null) &&
        !self.equals(local)) {
      // The service is busy if another messenger or a different client identity is already
      // registered. The same client re-sending passes this check.
      if (replyMessenger != null && !replyMessenger.equals(replyTo) ||
          remoteClient != null && !remoteClient.equals(local)) {
        return rejectRequestTo(replyTo, "busy: " + obj, false);
      }

      // Only REMOTE_FLOW is handled; any other technology gets the "does not support" rejection.
      if (technology == Payment.Technology.REMOTE_FLOW) {
        // busy while the current wallet request already has an active flow
        ActiveFlow item = ((FlowState) Checks.notNull(sdk.wallet().state())).current();
        if (item != null) {
          Request data =
              (Request) item.request();
          if (data != null && data.state().activeFlow() != null) {
            return rejectRequestTo(replyTo, "busy: " + obj, false);
          }
        }

        boolean foreground;
        // While a flow runs, only an unregistration is acted on. Any other payload is logged and
        // ignored, and no reply is sent.
        if (flowTask != null) {

          if (obj instanceof ClientRegistration.State) {
            ClientRegistration.State level = (ClientRegistration.State) obj;
            if (level.isUnregistration()) {
              shutdown("Client unregistered: " + level, level);
              return false;
            }
          }

          logger.warn(FLOW_NAME,
                "Flow in progress, ignoring unexpected payload: %s", obj);

          return false;
        }
        else if (obj instanceof ClientRegistration.State) {
          ClientRegistration.State level = (ClientRegistration.State) obj;
          if (level.isUnregistration()) {
            shutdown("Client unregistered: " + level, level);
            return false;
          }

          if (level == ClientRegistration.State.BACKGROUND) {
            logger.info(
                FLOW_NAME, "Client registering in the background");
            foreground = false;
          }
          else {
            foreground = true;
          }
        }
        else {
          return rejectRequestTo(replyTo, "cannot handle unexpected payload: " + obj, true);
        }

        // the client sends its protocol as a negative arg2
        int protocolIn = - node.arg2;
        // Starts from the initial protocol value. A non-positive client value (arg2 zero or
        // positive) is clamped to 0.
        int protocol = 30302;
        if (protocolIn < 1) {
          protocolIn = 0;
        }

        // An unsupported version below the initial value coerces the protocol to 0; a newer one
        // keeps the initial value.
        if (!Protocol.Versions.supported()
            .contains(protocolIn)) {
          String trend = "newer";
          if (protocolIn < 30302) {
            trend = "older";
            protocol = 0;
          }
          logger.info(FLOW_NAME,
                 "Client uses %s protocol, will coerce: %s (%s) -> %s",
                 trend, Protocol.Versions.describe(protocol),
                 Protocol.Versions.describe(protocolIn),
                 local);
        }
        else if (protocolIn != 30302) {
          logger.info(FLOW_NAME,
                 "Client uses different, but supported, protocol: %s != %s -> %s",
                 Protocol.Versions.describe(protocolIn),
                 Protocol.Versions.describe(30302), local);
          // A supported version that differs from the initial value is adopted as sent.
          protocol = protocolIn;
        }

        // If the ack cannot be delivered, the client is treated as gone and the service stops
        // before any flow starts.
        Exception error = sendAcceptAck(protocolIn, protocol, replyTo, local);
        if (error != null) {
          logger.error(FLOW_NAME,
              error, "Sdk cannot send ack, client not connected: %s", new Object[]{local});
          stopWithReason("Client unavailable");
          return false;
        }

        // Engages the runtime in the foreground unless the client registered in the background;
        // the runtime's persistence is passed to startFlow.
        RuntimeState runtime = registry.engagement()
                    .engage(foreground);
        boolean persistent = runtime.isPersistent();
        String flowName = runtime.label();
        if (logger.isLoggable(2)) {
          logger.write(2,
              FLOW_NAME, null, "Runtime: %s", new Object[]{runtime});
        }
        // The flow starts before the reply messenger, protocol and client are stored. A null task
        // rejects with the negotiated protocol and stops.
        if ((this.flowTask = startFlow(payload, localHandler, servicePick, persistent)) == null) {
          return rejectRequest(
              protocol, replyTo, "cannot start flow: " + local, true);
        }
        this.replyMessenger = replyTo;
        this.protocolVersion = protocol;
        // Assumes the payload identity is a RemoteClient.
        this.remoteClient = (RemoteClient) local;

        logger.info(FLOW_NAME,
            "Remote identifiers: {%s, %s, %s, %s}",
            remoteClient.identifier(Identifiers.Kind.SDK),
            remoteClient.identifier(Identifiers.Kind.APP),
            remoteClient.identifier(Identifiers.Kind.FLOW_MANAGER),
            capability.component().identifier());

        logger.info(FLOW_NAME,
            "Remote flow started in %s: '%s' -> %s",
            flowName, remoteClient.name(), remoteClient.destination());

        return true;
      }
      else {
        return rejectRequestTo(
            replyTo, "does not support technology ("
                         + technology + "): " + obj, false);
      }
    }
    else {
      return rejectRequestTo(replyTo, "not applicable: " + obj, true);
    }
  }

  /**
   * Returns the cached sdk instance, caching the current one if it is still alive.
   */
  private SdkImpl getSdk() {
    // Caches only a live instance; while none exists or the current one is destroyed, this returns
    // null and retries on the next call.
    synchronized (this) {
      if (sdkInstance == null) {
        SdkImpl current = SdkImpl.current();
        if (current != null && !current.core().isDestroyed()) {
          sdkInstance = current;
        }
      }

      return sdkInstance;
    }
  }

  /**
   * Describes this side for log and reply messages.
   */
  private String describeClient() {
    SdkImpl instance = (SdkImpl)
        getSdk();
    // Without an sdk, the generic "Sdk" label is used.
    if (instance == null) {
      return "Sdk";
    }
    else {
      Identity me =
          instance.core().environment().self();
      return me.name() + " (" + me + ')';
    }
  }

  // ILogI and IRemoteFacade implementation
  //

  @Override
  public Logger getLogger() {
    final Logger logger = Logger.of(getSdk());
    return logger;
  }

  @Override
  public synchronized AbstractRemoteService getRemoteHelper() {
    // Created once under the lock. resolve maps only messages that have a reply messenger and
    // handleRequest's request code to this service; every other message resolves to null.
    if (remoteHelper == null) {
      remoteHelper = new AbstractRemoteService(this, true, CONNECT_TIMEOUT_MS) {
        @Override
        protected Object resolve(Message request) {
          return request.replyTo != null &&
              request.what == 201000 ?
                  RemoteFlowService.this : null;
        }
      };
    }
    return remoteHelper;
  }

  @Override
  public synchronized void onFailure(Object data) {
    // The pair holds the failed request message in a and the failure in b.
    Pair pair = (Pair) data;
    Message request = (Message) pair.a;

    //
    // We may have two phases: the pre-flow handshake (flowTask == null) and the runtime flow.
    // For the handshake the error is reported to the client and the service terminates. For the
    // runtime flow the error is handed to the running task.
    //

    boolean intoRuntime = Objects.equals(replyMessenger,
        (request == null ? null : request.replyTo));
    // A failure on the registered client's messenger during a running flow aborts that task.
    // Clearing the field first keeps a later shutdown from aborting it again.
    RemoteTask flow = (RemoteTask) flowTask;
    if (flow != null && intoRuntime) {
      flowTask = null;
      flow.abort(pair.b);
    }
    else {
      // During the handshake, the reply goes to the registered messenger, or else to the request's
      // own reply messenger.
      Messenger replyTo = replyMessenger;
      int protocol = 30302;

      if (replyTo == null && request != null) {
        replyTo = request.replyTo;
        // Recovers the protocol from the negative arg2, for example arg2 -5 gives 5. A positive
        // arg2 keeps the initial value.
        if (request.arg2 < 1) {
          protocol = -request.arg2;
        }
      }

      Object failure = pair.b;
      // The failure is reported when there is somewhere to send it, and the service stops in both
      // cases.
      if (replyTo != null) {
        Logger logger = getLogger();
        Exception error = RemoteMessages.send(logger,
            replyTo, protocol, 900000,
                new Object[]{FlowResult.Type.FAILURE, null,
                Failures.of(failure)});
        if (error != null) {
          logger.error(FLOW_NAME,
              error, "Could not send failure: %s -> %s",
              new Object[]{failure, error});
        }
      }
      stopWithReason("Failure: " + failure);
    }
  }

  // Service implementation
  //

  @Override
  public IBinder onBind(Intent intent) {
    Logger logger = getLogger();
    logger.debug(FLOW_NAME,
        "Bind: %s -> %s", this, intent);

    // Every bind returns the same helper binder.
    return getRemoteHelper().binder();
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Returning false means onRebind is not called, and the service stops when the client unbinds.
    stopWithReason("Client unbound");
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopWithReason("Service terminated");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int runId) {
    getLogger().info(FLOW_NAME,
        "Starting: %s -> %d: %s => %s", this, runId,
        intent, getSdk());

    // START_NOT_STICKY keeps the system from recreating the service after it is killed.
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    super.onTaskRemoved(intent);
    stopWithReason("Service stopped");
  }

  // Object implementation
  //

  @Override
  public String toString() {
    SdkImpl instance = getSdk();

    return ToStrings.format(this, instance, Protocol.Versions.describe(protocolVersion),
        remoteClient);
  }

  /**
   * Continuation that switches back from the wallet and then ends the flow of the service.
   */
  private static final class WalletContinuation extends Continuation<RemoteFlowService, Payment> {
    /**
     * Defers finishFlow until the switch back from the wallet, keeping the pending result and the
     * delay and tag settings it was created with.
     */
    private WalletContinuation(
        RemoteFlowService service, FlowResult<Payment> pending, boolean delay, String tag) {
      super(service, pending, delay, FLOW_NAME, tag);
    }

    @Override
    protected void resumeOwner(RemoteFlowService service,
        FlowResult<Payment> pending, boolean idle) {
      // Finishing through the owner sends the result, publishes it and stops the service.
      service.finishFlow(pending, idle);
    }

    @Override
    protected boolean isCurrentOwner(RemoteFlowService service) {
      // Owns the service only while the service's continuation field still points to this
      // instance; shutdown clears that field.
      return service != null && service.continuation == this;
    }

    @Override
    public void cancel() {
      // Cancelling only logs; the switch back and finishing still take place.
      logger.info(FLOW_NAME,
        "Wallet cancelled continuation, will still switch back: %s", this);
    }
  }
}
