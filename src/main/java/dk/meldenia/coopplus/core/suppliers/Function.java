package dk.meldenia.coopplus.core.suppliers;

/**
 * Maps one input of type F to one result of type T; usable wherever Rx takes a Function (map, flatMap).
 */
public interface Function<F, T> extends io.reactivex.functions.Function<F, T> {
    T apply(F input);
}
