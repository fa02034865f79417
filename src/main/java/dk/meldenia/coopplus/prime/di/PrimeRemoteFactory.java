/*
 * Supplies PrimeNavigator objects through Dagger's Factory interface; get() and newInstance() each
 * build a new navigator, and getInstance() hands out one shared factory.
 */
package dk.meldenia.coopplus.prime.di;

import dagger.internal.Factory;

public final class PrimeRemoteFactory implements Factory<PrimeNavigator> {

    @Override
    public PrimeNavigator get() {
        return newInstance();
    }

    public static PrimeRemoteFactory getInstance() {
        return Holder.instance;
    }

    public static PrimeNavigator newInstance() {
        return new PrimeNavigator();
    }

    private static final class Holder {

        private static final PrimeRemoteFactory instance = new PrimeRemoteFactory();
    }
}
