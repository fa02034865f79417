package dk.meldenia.coopplus.core.cache;

/**
 * Stores the load timestamps of a {@link CacheLoader} by its cache key.
 */
public interface KeyValueStore {

  /**
   * @return the value stored under {@code dataKey}, or -1 when none is stored.
   */
  long getLong(String dataKey);

  void putLong(String dataKey, long value);
}
