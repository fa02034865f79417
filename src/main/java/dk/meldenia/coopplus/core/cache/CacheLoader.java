package dk.meldenia.coopplus.core.cache;

import dk.meldenia.coopplus.core.util.Preconditions;
import dk.meldenia.coopplus.core.suppliers.Function;
import dk.meldenia.coopplus.core.suppliers.Supplier;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A {@link ReplayCache} whose value is fetched by a loader, optionally backed by a cache and
 * a store of load timestamps.
 *
 * @param <T> The type of data held within this instance.
 */
public class CacheLoader<T> extends ReplayCache<T> {
  private Disposable refreshSubscription;
  /**
   * Non-null while a load runs. Later loadData calls return this same Completable instead of
   * starting another load.
   */
  private Completable inFlightLoad;
  /**
   * Set by requestReload. It is cleared only in the callback that handles loaded data, so a load
   * that never delivers data leaves it set.
   */
  private boolean reloadRequested = false;
  /**
   * Counts requestReload calls, so a load only clears requests made before it started.
   */
  private long reloadRequestCount = 0;
  private final String cacheKey;
  private final Supplier<Single<T>> loader;
  private final Supplier<T> cache;
  private final Function<T, Boolean> changeDetector;
  /**
   * Builder defaults this to 0. Then any stored timestamp counts as expired once a millisecond has
   * passed.
   */
  private final long maxAgeMs;
  /**
   * Builder defaults this to -1. scheduleRefresh only polls when the value is above zero.
   */
  private long refreshIntervalMs;
  private final KeyValueStore timestampStore;

  private CacheLoader(
      String cacheKey,
      Supplier<Single<T>> loader,
      Supplier<T> cache,
      Function<T, Boolean> changeDetector,
      long refreshIntervalMs,
      long maxAgeMs,
      KeyValueStore timestampStore) {
    this.cacheKey = cacheKey;
    this.loader = loader;
    this.cache = cache;
    this.changeDetector = changeDetector;
    this.refreshIntervalMs = refreshIntervalMs;
    this.maxAgeMs = maxAgeMs;
    this.timestampStore = timestampStore;
  }

  /**
   * Sets the in-memory cached value for this load.
   */
  public void setValue(T value) {
    publish(value);
  }

  /**
   * When nothing is in memory but a stored timestamp shows the cache was written before, the
   * cached value is published.
   */
  @Override
  protected void onActive() {
    super.onActive();
    // If there's no value in memory, but there is a cached timestamp, load from the cache.
    if (getValue() == null && hasCachedTimestamp()) {
      Schedulers.io().scheduleDirect(() -> {
        T cached = cache.get();
        // Published only if no value came while it was read: a load that published meanwhile is
        // newer. Checked under the lock that publish takes.
        synchronized (this) {
          if (getValue() == null) {
            Timber.d("Data for %s successfully loaded from cache", cacheKey);
            publish(cached);
          }
        }
      });
    }
    // Runs on every activation. scheduleRefresh first disposes earlier polling, so repeated
    // activations do not stack timers.
    scheduleRefresh();
  }

  @Override
  protected void onInactive() {
    super.onInactive();
    // Polling stops while nothing observes. The next onActive starts it again.
    cancelRefresh();
  }

  /**
   * Execute a load request.
   *
   * @param force If true, force the load to execute even if the data has not expired.
   * @return A {@link Completable} instance that can be observed to determine when the
   *         load has completed.
   */
  public Completable load(boolean force) {
    return loadData(force, false);
  }

  /**
   * Skips the load when it is not forced, the data has not expired, no reload was requested, and
   * either requireIdle is false or no load is running. Otherwise it returns the running load or
   * starts one, so force never starts a second concurrent load. Example: with force false, fresh
   * data and requireIdle true while a load is running, the load is not skipped and the running
   * Completable is returned.
   */
  public synchronized Completable loadData(boolean force, boolean requireIdle) {
    // Skip the load when it is neither forced, needed nor requested.
    if (!force && !needsRefresh() && !reloadRequested && (!requireIdle || inFlightLoad == null)) {
      Timber.d("Skipping %s data load as it has not expired.", cacheKey);
      return Completable.complete()
          .subscribeOn(Schedulers.io());
    }

    if (inFlightLoad == null) {
      Timber.d("Loading data from: %s", cacheKey);
      final long requestsAtStart = reloadRequestCount;
      inFlightLoad = loader.get()
          .doOnSuccess(data -> {
            // If we have a change detector to test for need of reload from cache.
            if (changeDetector != null && cache != null) {
              // With a change detector and a cache, the loaded data is never published itself. The
              // cache's value is published instead, when the detector returns TRUE or memory is
              // empty.
              if (changeDetector.apply(data) == Boolean.TRUE || getValue() == null) {
                publish(cache.get());
              }
            } else if (!data.equals(getValue())) {
              // Without both a change detector and a cache, data is published only when it differs
              // from the in-memory value. equals is called on data, so it must not be null.
              publish(data);
            }

            // The timestamp is saved even when nothing was published, so an unchanged result still
            // restarts the expiry window.
            saveTimestamp();
            synchronized (CacheLoader.this) {
              // A reload requested after this load started is kept for the next load.
              if (reloadRequestCount == requestsAtStart) {
                reloadRequested = false;
              }
            }
          })
          .ignoreElement()
          .doFinally(() -> {
            // Null out the inFlight value so we know the next subscribe will be "new".
            synchronized (CacheLoader.this) {
              // Takes the same instance lock as loadData, so this reset cannot interleave with
              // loadData's check of inFlightLoad.
              inFlightLoad = null;
            }
          })
          .subscribeOn(Schedulers.io())
          .cache();

      // This subscription only logs the outcome. Callers receive the same Completable to observe.
      inFlightLoad.subscribe(
          () -> Timber.d("Data load for %s completed", cacheKey),
          err -> Timber.e(err, "Data load for %s failed:", cacheKey));
    } else {
      Timber.d("Attaching to in-progress data load for %s.", cacheKey);
    }

    return inFlightLoad;
  }

  public synchronized void requestReload() {
    reloadRequestCount++;
    reloadRequested = true;
  }

  public synchronized void reloadFromCache() {
    // The cache supplier must have been set through Builder.cache.
    Preconditions.checkNotNull(cache, "Unable to reload from cache if cache was not provided.");
    Schedulers.io().scheduleDirect(() -> {
      Timber.d("Reloading %s data from cache", cacheKey);
      publish(cache.get());
    });
  }

  /**
   * Example: with maxAgeMs 60000 and a save at 1000000, the data expires once the clock passes
   * 1060000. With no timestampStore the last timestamp is 0, so this is almost always true.
   */
  private boolean isExpired() {
    return (System.currentTimeMillis() - getLastTimestamp()) > maxAgeMs;
  }

  /**
   * Returns {@code true} if there is no usable value or the stored one has expired.
   */
  private boolean needsRefresh() {
    // && binds tighter than ||. A refresh is needed when the data has expired, or when memory is
    // empty and no cached timestamp exists.
    return getValue() == null && !hasCachedTimestamp() || isExpired();
  }

  private boolean hasCachedTimestamp() {
    // A stored timestamp alone is not enough, because without a cache supplier there is nothing to
    // read back. A value of 0 or less counts as none.
    return cache != null && getLastTimestamp() > 0;
  }

  private long getLastTimestamp() {
    if (timestampStore == null) {
      return 0;
    } else {
      // Timestamps are keyed by cacheKey, so loaders sharing a key and a store also share their
      // expiry.
      return timestampStore.getLong(cacheKey);
    }
  }

  private void cancelRefresh() {
    if (refreshSubscription != null) {
      refreshSubscription.dispose();
      refreshSubscription = null;
    }
  }

  private synchronized void saveTimestamp() {
    if (timestampStore == null) {
      return;
    }

    // The division truncates. For example, 90500 ms is logged as 90 seconds.
    Timber.i("Saved a new timestamp for %s. Next time to sync is in %d seconds", cacheKey, maxAgeMs / 1000);
    timestampStore.putLong(cacheKey, System.currentTimeMillis());
  }

  private void scheduleRefresh() {
    cancelRefresh();
    if (refreshIntervalMs > 0) {
      // The initial delay of 0 calls load(false) as soon as polling starts. Every tick still goes
      // through the skip check in loadData.
      refreshSubscription = Observable.interval(0, refreshIntervalMs, TimeUnit.MILLISECONDS)
          .subscribe(current -> load(false));
    }
  }

  /**
   * A fluent builder class to intialize {@link CacheLoader} classes.
   *
   * @param <T> The type of data managed by this instance.
   */
  public static class Builder<T> {
    private final String cacheKey;

    private Supplier<Single<T>> loader;
    private Supplier<T> cache;
    private Function<T, Boolean> changeDetector;
    /**
     * With the default of -1, polling stays off. Any value that is not above zero also keeps it
     * off.
     */
    private long refreshIntervalMs = -1;
    /**
     * With the default of 0 and no timestampStore, every non-forced load still runs, because the
     * last timestamp reads as 0.
     */
    private long maxAgeMs = 0;
    private KeyValueStore timestampStore;

    public Builder(String cacheKey) {
      this.cacheKey = cacheKey;
    }

    /**
     * Sets the amount of time between polling calls for data refresh.
     *
     * @param refreshIntervalMs The number of milliseconds between checks.
     *                          Set to zero to disable this behavior.
     * @return This {@link Builder} instance for method chaining.
     */
    public Builder<T> refreshInterval(long refreshIntervalMs) {
      this.refreshIntervalMs = refreshIntervalMs;
      return this;
    }

    /**
     * Builds a new {@link CacheLoader} with the specified properties.
     *
     * @return A new {@link CacheLoader} instance.
     */
    public CacheLoader<T> build() {
      // Only the loader is required. The cache, change detector and timestamp store are each
      // checked for null where they are used.
      Preconditions.checkNotNull(loader, "Unable to initialize an instance without a data loader supplier.");

      return new CacheLoader<>(
          cacheKey, loader, cache, changeDetector, refreshIntervalMs, maxAgeMs, timestampStore);
    }

    /**
     * Sets how the data is cached and when the cache needs to be reloaded.
     *
     * @param changeDetector A {@link Function} detecting when the cache load needs to be executed.
     * @param cache A {@link Supplier} that loads the latest data from the cache.
     * @return This {@link Builder} instance for method chaining.
     */
    public Builder<T> cache(Function<T, Boolean> changeDetector, Supplier<T> cache) {
      // If changeDetector is null but a cache is set, loads publish the loaded data directly,
      // while onActive and reloadFromCache still read the cache.
      this.cache = cache;
      this.changeDetector = changeDetector;
      return this;
    }

    /**
     * Sets the remote data loading operation.
     *
     * @param loader A {@link Supplier} that loads the data from a remote source.
     * @return This {@link Builder} instance for method chaining.
     */
    public Builder<T> loader(Supplier<Single<T>> loader) {
      this.loader = loader;
      return this;
    }

    /**
     * Sets the expiry time for refresh operations.
     *
     * @param maxAgeMs The maximum amount of time in milliseconds.
     * @param timestampStore The {@link KeyValueStore} instance for storing timestamps.
     * @return This {@link Builder} instance for method chaining.
     */
    public Builder<T> expiry(long maxAgeMs, KeyValueStore timestampStore) {
      this.maxAgeMs = maxAgeMs;
      this.timestampStore = timestampStore;
      return this;
    }
  }
}
