/*
 * Supplies a new PrimeScreenFactory on every get() or newInstance() call, through Dagger's Factory
 * interface.
 */
package dk.meldenia.coopplus.prime.di;

import dagger.internal.Factory;

public final class PrimeStateFactory implements Factory<PrimeScreenFactory> {

    @Override
    public PrimeScreenFactory get() {
        return newInstance();
    }

    public static PrimeStateFactory getInstance() {
        return Holder.instance;
    }

    public static PrimeScreenFactory newInstance() {
        return new PrimeScreenFactory();
    }

    /**
     * Class initialization runs once, so the shared factory is built on the first getInstance()
     * call and reused after that.
     */
    private static final class Holder {

        private static final PrimeStateFactory instance = new PrimeStateFactory();
    }
}
