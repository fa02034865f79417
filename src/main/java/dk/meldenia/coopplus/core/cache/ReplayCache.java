package dk.meldenia.coopplus.core.cache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

/**
 * A Cache with a single value that is replayed to observers.
 *
 * @param <T> The type of data stored in the cache.
 */
public class ReplayCache<T> {
  /**
   * value holds a strong reference only while the cache is active. Otherwise weakValue holds it,
   * so it can be collected while nothing observes.
   */
  private volatile boolean active;
  private volatile Observable observable;
  private volatile Object value;
  private volatile ObservableEmitter emitter;
  private volatile WeakReference weakValue;

  /**
   * Returns the value currently held in memory.
   *
   * @return The current value.
   */
  public T getValue() {
    return (T) value;
  }

  /**
   * Returns {@code true} when this cache instance is active (has one or more subscribers).
   *
   * @return Whether or not this instance has observers.
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Invoked when this cache instance becomes active.
   */
  protected void onActive() {
    active = true;
  }

  /**
   * Invoked when this cache instance becomes inactive.
   */
  protected void onInactive() {
    active = false;
  }

  /**
   * Publishes a new data value to all observers managed by this cache instance.
   * While inactive, the value is only held weakly.
   *
   * @param value The new data value.
   */
  public synchronized void publish(T value) {
    // An inactive publish is held only weakly, and the value field is left as it was.
    if (isActive()) {
      this.value = value;
    } else {
      weakValue = new WeakReference<>(value);
    }
    ObservableEmitter current = emitter;
    if (current != null && value != null) {
      current.onNext(value);
    }
  }

  /**
   * Returns the shared Observable for subscriptions to this cache, creating it on first use.
   *
   * @return A cached Observable view of data sent to observers via the emitter field.
   */
  public Observable observe() {
    // This is double-checked creation. It relies on observable being volatile.
    if (observable == null) {
      synchronized (this) {
        if (observable == null) {
          observable = createObservable();
        }
      }
    }
    return observable;
  }

  /**
   * The same Observable as {@link #observe()}, typed to the values of this cache.
   *
   * @return A cached Observable view of data sent to observers.
   */
  @SuppressWarnings("unchecked")
  public Observable<T> values() {
    return (Observable<T>) observe();
  }

  private Observable createObservable() {
    return Observable.create(emitter -> {
      this.emitter = emitter;
      if (value != null) {
        this.emitter.onNext(value);
      }
    })
        .doOnSubscribe(current -> {
          // Restores the weakly held value before onActive runs, so CacheLoader.onActive sees it.
          // If it was collected, it reads as null.
          if (weakValue != null) {
            value = weakValue.get();
            weakValue = null;
          }
          onActive();
        })
        .doOnDispose(() -> {
          onInactive();

          // observable is kept: subscribed again, it runs create with a new emitter. A new chain
          // would share emitter and value with this one, which a caller that took it earlier can
          // still connect (load().andThen(values()) subscribes after the load).
          emitter = null;

          // We only want to store a weak reference on the value
          // when there's no subscribers to avoid memory leaks.
          T current = getValue();
          if (current != null) {
            weakValue = new WeakReference<>(current);
            value = null;
          }
        })
        // Only cache the most recent item.
        .replay(1)
        .refCount();
  }
}
