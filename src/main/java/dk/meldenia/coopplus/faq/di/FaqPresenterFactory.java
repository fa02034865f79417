/*
 * Dagger factory that returns a new FaqScreenFactory on every get() through the static create();
 * one shared factory instance lives in a nested holder class that the JVM initialises on first
 * use.
 */
package dk.meldenia.coopplus.faq.di;

import dagger.internal.Factory;

public final class FaqPresenterFactory implements Factory<FaqScreenFactory> {

  public static FaqPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FaqScreenFactory create() {
    return new FaqScreenFactory();
  }

  private static final class SingletonHolder {
    private static final FaqPresenterFactory INSTANCE = new FaqPresenterFactory();
  }

  @Override
  public FaqScreenFactory get() {
    return create();
  }
}
