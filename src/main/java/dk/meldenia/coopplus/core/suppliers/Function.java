package dk.meldenia.coopplus.core.suppliers;

/**
 * Maps one input of type F to one result of type T.
 */
public interface Function<F, T> {
    T apply(F input);
}
