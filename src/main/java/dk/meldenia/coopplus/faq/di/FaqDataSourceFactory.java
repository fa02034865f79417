/*
 * Dagger factory that returns a new FaqNavigator on every get() through the static create(); one
 * shared factory instance lives in a nested holder class that the JVM initialises on first use.
 */
package dk.meldenia.coopplus.faq.di;

import dagger.internal.Factory;

public final class FaqDataSourceFactory implements Factory<FaqNavigator> {

  public static FaqDataSourceFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FaqNavigator create() {
    return new FaqNavigator();
  }

  private static final class SingletonHolder {
    private static final FaqDataSourceFactory INSTANCE = new FaqDataSourceFactory();
  }

  @Override
  public FaqNavigator get() {
    return create();
  }
}
