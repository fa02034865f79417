/*
 * Wraps a native capture context and relays its events to Java listeners. The constructor
 * registers this object with the adapter and then hooks a ListenerDispatcher and a FrameDispatcher
 * into the native context. Each dispatcher holds the context weakly and forwards native callbacks
 * to the current listener or frame-listener set. A built-in ModeListener keeps each mode's context
 * reference in step with mode add and remove events. The ready flag, guarded by lock, decides
 * whether addListener and removeListener notify a listener directly. Mode and frame-source changes
 * are applied only once the adapter's awaiter future completes.
 */
package com.belritra.datacapture.core.context;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.internal.module.capture.ContextPropertiesProvider;
import com.belritra.datacapture.core.internal.module.capture.NativeDeviceIdUtils;
import com.belritra.datacapture.core.internal.module.device.DeviceIdGenerator;
import com.belritra.datacapture.core.internal.sdk.capture.AssetResourceLoader;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.platform.android.AppAndroidEnvironment;
import com.belritra.datacapture.core.platform.android.async.FutureCompletion;
import com.belritra.datacapture.core.source.FrameSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DataCaptureContext {
    public static final Companion Companion = new Companion();
    /**
     * Holds the last value passed to setFrameSource and stays null until one is set.
     */
    private FrameSource frameSource;
    /**
     * Set to true by the dispatcher's onAdded and read by addListener and removeListener, always
     * under lock. While it is false, those methods skip the direct callback.
     */
    private boolean ready;
    private final DataCaptureContextAdapter adapter;
    /**
     * Keeps modes in insertion order, and a mode enters it only after its mode future completes.
     */
    private final Set<DataCaptureMode> modes;
    /**
     * Guards ready and the add-or-remove-plus-check steps, so a listener is notified of attachment
     * exactly once: either by addListener or by the dispatcher's snapshot.
     */
    private final Object lock;
    /**
     * A copy-on-write set, so the dispatchers can iterate it while listeners are added or removed
     * on other threads; adding a listener that is already present leaves the set unchanged.
     */
    private final CopyOnWriteArraySet<DataCaptureContextListener> listeners;
    private final CopyOnWriteArraySet<DataCaptureContextFrameListener> frameListeners;

    static {
        // Hashes the device id once when the class is loaded; the result is not kept.
        NativeDeviceIdUtils.hashDeviceId(
                new DeviceIdGenerator(AppAndroidEnvironment.INSTANCE.getApplicationContext()).generate());
    }

    /**
     * The collections and lock are created before the native hooks are added, so the dispatchers
     * find them in place when callbacks reach them.
     */
    public DataCaptureContext(NativeDataCaptureContext impl, DataCaptureContextAdapter adapter) {
        this.adapter = adapter;
        modes = new LinkedHashSet<>();
        lock = new Object();
        listeners = new CopyOnWriteArraySet<>();
        frameListeners = new CopyOnWriteArraySet<>();
        registerContext(this);
        // The event dispatcher is registered with the user listener priority.
        impl.addListenerAsync(new NativeListenerAdapter(new ListenerDispatcher(this), this),
                NativeDataCaptureContext.getListenerPriorityUser());
        impl.addFrameListenerAsync(new NativeFrameListenerAdapter(new FrameDispatcher(this), this));
        synchronized (lock) {
            // ModeListener goes straight into the set rather than through addListener, so it gets
            // no onAdded call here but still receives later dispatched mode events.
            listeners.add(new ModeListener());
        }
    }

    /**
     * Builds the default adapter around the same native context.
     */
    public DataCaptureContext(NativeDataCaptureContext impl) {
        this(impl, new DataCaptureContextAdapter(impl));
    }

    /**
     * Reached only through Companion.forLicenseKey with four arguments.
     */
    private DataCaptureContext(String licenseKey, String frameworkName,
                               String frameworkVersion, String pluginName) {
        this(createNativeContext(licenseKey, frameworkName, frameworkVersion, pluginName));
    }

    /**
     * Collects device, OS, app and storage details from the Android environment and passes them
     * with the license key to the native factory. A null framework name becomes "native", and a
     * null version or plugin name becomes an empty string; for example, forLicenseKey(key, null,
     * null, null) sends "native", "" and "".
     */
    private static NativeDataCaptureContext createNativeContext(String licenseKey, String frameworkName,
                                                                String frameworkVersion, String pluginName) {
        String storagePath = Companion.getStorageDir().getAbsolutePath();
        String osVersion = Build.VERSION.RELEASE;
        String framework = frameworkName == null ? "native" : frameworkName;
        String deviceModel = Build.MODEL;
        String packageName = AppAndroidEnvironment.INSTANCE.getApplicationContext().getPackageName();
        Context context = AppAndroidEnvironment.INSTANCE.getApplicationContext();
        String deviceId = new DeviceIdGenerator(context).generate();
        String version = frameworkVersion == null ? "" : frameworkVersion;
        String plugin = pluginName == null ? "" : pluginName;
        List properties = ContextPropertiesProvider.INSTANCE.getProperties(
                AppAndroidEnvironment.INSTANCE.getApplicationContext());
        // The native factory receives this ArrayList copy rather than the provider's list.
        ArrayList propertiesCopy = new ArrayList(properties);
        AssetManager assets = AppAndroidEnvironment.INSTANCE.getApplicationContext().getAssets();
        return NativeDataCaptureContext.createWithDeviceName(
                licenseKey,
                storagePath,
                osVersion,
                framework,
                deviceModel,
                packageName,
                deviceId,
                version,
                plugin,
                propertiesCopy,
                new AssetResourceLoader(assets)
        );
    }

    /**
     * The listener is added and ready is read in one locked step. A listener added before the
     * native onAdded is therefore covered by the dispatcher's snapshot, and one added after it is
     * notified here, outside the lock. Re-adding a present listener returns false and triggers no
     * callback.
     */
    public final void addListener(DataCaptureContextListener listener) {
        boolean added;
        synchronized (lock) {
            added = listeners.add(listener) && ready;
        }
        if (added) {
            listener.onAdded(this);
        }
    }

    /**
     * Attaching is deferred until the adapter's mode future completes, so the mode may be linked
     * to this context only after this method returns.
     */
    public final void addMode(DataCaptureMode mode) {
        FutureCompletion.runWhenDone(modeFuture(mode), () -> {
            mode.setContext(this);
            modes.add(mode);
        });
    }

    /**
     * Returns the live set, not a copy, and FrameDispatcher iterates this same set for every frame
     * event.
     */
    public final CopyOnWriteArraySet<DataCaptureContextFrameListener> getFrameListeners() {
        return frameListeners;
    }

    public final FrameSource getFrameSource() {
        return frameSource;
    }

    /**
     * Returns the live set; adding through it directly skips the lock and the onAdded call that
     * addListener makes.
     */
    public final CopyOnWriteArraySet<DataCaptureContextListener> getListeners() {
        return listeners;
    }

    /**
     * Mirrors addListener: onRemoved runs, outside the lock, only when the listener was present
     * and the context is ready.
     */
    public final void removeListener(DataCaptureContextListener listener) {
        boolean removed;
        synchronized (lock) {
            removed = listeners.remove(listener) && ready;
        }
        if (removed) {
            listener.onRemoved(this);
        }
    }

    public final void setFrameSourceAsync(FrameSource frameSource) {
        setFrameSourceAsync(frameSource, null);
    }

    /**
     * Once the adapter's frame-source future completes, the field is set first and then the
     * optional runnable runs; a null runnable is skipped. No listener is notified by this path.
     */
    public final void setFrameSourceAsync(FrameSource frameSource, Runnable changeCompletionRunnable) {
        FutureCompletion.runWhenDone(frameSourceFuture(frameSource), () -> {
            setFrameSource(frameSource);
            if (changeCompletionRunnable != null) {
                changeCompletionRunnable.run();
            }
        });
    }

    public final void setFrameSource(FrameSource frameSource) {
        this.frameSource = frameSource;
    }

    /**
     * Returns the adapter's future that addMode waits on before linking the mode.
     */
    public final NativeWrappedFuture modeFuture(DataCaptureMode mode) {
        return adapter.getModeAwaiter(mode);
    }

    public final NativeDataCaptureContext getNativeContext() {
        return adapter.getContext();
    }

    /**
     * Called from the constructor with this, before any native listener is attached.
     */
    public final void registerContext(DataCaptureContext dataCaptureContext) {
        adapter.registerContext(dataCaptureContext);
    }

    /**
     * Returns the adapter's future that setFrameSourceAsync waits on before storing the source.
     */
    public final NativeWrappedFuture frameSourceFuture(FrameSource frameSource) {
        return adapter.getFrameSourceAwaiter(frameSource);
    }

    // Attaches modes to this context when they are added and detaches them when removed.
    static final class ModeListener implements DataCaptureContextListener {
        public ModeListener() {}

        @Override
        public final void onAdded(DataCaptureContext dataCaptureContext) {
            DataCaptureContextListener.DefaultImpls.onAdded(this, dataCaptureContext);
        }

        @Override
        public final void onRemoved(DataCaptureContext dataCaptureContext) {
            DataCaptureContextListener.DefaultImpls.onRemoved(this, dataCaptureContext);
        }

        @Override
        public final void onModeRemoved(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
            // Clears the mode's back-reference when the native context reports the mode removed.
            dataCaptureMode.setContext(null);
        }

        @Override
        public final void onModeAdded(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
            // Points the mode at the context that reported it added.
            dataCaptureMode.setContext(dataCaptureContext);
        }

        @Override
        public final void onStatusChanged(DataCaptureContext dataCaptureContext, ContextStatus contextStatus) {
            DataCaptureContextListener.DefaultImpls.onStatusChanged(this, dataCaptureContext, contextStatus);
        }

        @Override
        public final void onFrameSourceChanged(DataCaptureContext dataCaptureContext, FrameSource frameSource) {
            DataCaptureContextListener.DefaultImpls.onFrameSourceChanged(this, dataCaptureContext, frameSource);
        }
    }

    /**
     * Relays native context events to every listener in the owner's set. Its own reference to the
     * owner is weak, so once the owner is collected, events are dropped.
     */
    static final class ListenerDispatcher implements DataCaptureContextListener {
        private final WeakReference<DataCaptureContext> ownerRef;

        public ListenerDispatcher(DataCaptureContext owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public final void onAdded(DataCaptureContext dataCaptureContext) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                List<DataCaptureContextListener> snapshot;
                // Marks the context ready and copies the listeners atomically with addListener/removeListener.
                synchronized (owner.lock) {
                    owner.ready = true;
                    snapshot = new ArrayList<>(owner.getListeners());
                }
                // Callbacks run from the snapshot after the lock is released. Listeners added
                // during these calls are not in the snapshot, but they get onAdded from
                // addListener because ready is already true.
                for (DataCaptureContextListener listener : snapshot) {
                    listener.onAdded(dataCaptureContext);
                }
            }
        }

        @Override
        public final void onRemoved(DataCaptureContext dataCaptureContext) {
            // Native removal is not forwarded to the registered listeners.
            DataCaptureContextListener.DefaultImpls.onRemoved(this, dataCaptureContext);
        }

        @Override
        public final void onModeRemoved(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                // Iterating the copy-on-write set sees the listeners present when the loop starts,
                // even if others are added or removed during the callbacks.
                for (DataCaptureContextListener listener : owner.getListeners()) {
                    listener.onModeRemoved(dataCaptureContext, dataCaptureMode);
                }
            }
        }

        @Override
        public final void onModeAdded(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                for (DataCaptureContextListener listener : owner.getListeners()) {
                    listener.onModeAdded(dataCaptureContext, dataCaptureMode);
                }
            }
        }

        @Override
        public final void onStatusChanged(DataCaptureContext dataCaptureContext, ContextStatus contextStatus) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                for (DataCaptureContextListener listener : owner.getListeners()) {
                    listener.onStatusChanged(dataCaptureContext, contextStatus);
                }
            }
        }

        @Override
        public final void onFrameSourceChanged(DataCaptureContext dataCaptureContext, FrameSource frameSource) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                for (DataCaptureContextListener listener : owner.getListeners()) {
                    listener.onFrameSourceChanged(dataCaptureContext, frameSource);
                }
            }
        }
    }

    /**
     * Forwards frame start and finish events to every frame listener, holding the owner weakly
     * like ListenerDispatcher. Its own onAdded and onRemoved fall back to the empty defaults.
     */
    static final class FrameDispatcher implements DataCaptureContextFrameListener {
        private final WeakReference<DataCaptureContext> ownerRef;

        public FrameDispatcher(DataCaptureContext owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public final void onAdded(DataCaptureContext dataCaptureContext) {
            DataCaptureContextFrameListener.DefaultImpls.onAdded(this, dataCaptureContext);
        }

        @Override
        public final void onRemoved(DataCaptureContext dataCaptureContext) {
            DataCaptureContextFrameListener.DefaultImpls.onRemoved(this, dataCaptureContext);
        }

        @Override
        public final void onFrameStarted(DataCaptureContext dataCaptureContext, FrameData frameData) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                for (DataCaptureContextFrameListener listener : owner.getFrameListeners()) {
                    listener.onFrameStarted(dataCaptureContext, frameData);
                }
            }
        }

        @Override
        public final void onFrameFinished(DataCaptureContext dataCaptureContext, FrameData frameData) {
            DataCaptureContext owner = ownerRef.get();
            if (owner != null) {
                for (DataCaptureContextFrameListener listener : owner.getFrameListeners()) {
                    listener.onFrameFinished(dataCaptureContext, frameData);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * On API 21 and newer it uses the no-backup files directory, which Android leaves out of
         * automatic backup; older versions fall back to the regular files directory.
         */
        private File getStorageDir() {
            Context context = AppAndroidEnvironment.INSTANCE.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return context.getNoBackupFilesDir();
            }
            return context.getFilesDir();
        }

        /**
         * All four arguments go unchanged to the private constructor; nulls are replaced later
         * inside createNativeContext.
         */
        public final DataCaptureContext forLicenseKey(String licenseKey, String frameworkName,
                                                      String frameworkVersion, String pluginName) {
            return new DataCaptureContext(licenseKey, frameworkName, frameworkVersion, pluginName);
        }

        /**
         * Begin building a DataCaptureContext instance.
         *
         * Use the methods of the {@link DataCaptureContextBuilder} to configure
         * further aspects of the context.
         * After configuring, invoke {@link DataCaptureContextBuilder#build()} to create
         * a data capture context object.
         *
         * @param licenseKey
         *          The licence key
         *
         * @return A {@link DataCaptureContextBuilder} instance to further configure
         *          the instance to be created.
         */
        public final DataCaptureContextBuilder newBuilder(String licenseKey) {
            return new DataCaptureContextBuilder(licenseKey);
        }

        /**
         * Uses the builder defaults, so frameworkName is "native", while version and plugin are
         * null and become empty strings in createNativeContext.
         */
        public final DataCaptureContext forLicenseKey(String licenseKey) {
            return newBuilder(licenseKey).build();
        }
    }
}
