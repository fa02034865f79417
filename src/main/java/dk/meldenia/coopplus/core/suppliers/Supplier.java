/*
 * Declares one no-argument get() that returns a value of type T.
 */
package dk.meldenia.coopplus.core.suppliers;

public interface Supplier<T> {
    T get();
}
