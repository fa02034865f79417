/*
 * Supplies a fresh PinCodePresenter on each get() call, while create() returns one shared factory
 * that the nested holder class builds lazily.
 */
package dk.meldenia.coopplus.paymentflow.dialog;

import dagger.internal.Factory;

public final class DialogFactory implements Factory<PinCodePresenter> {
  @Override
  public PinCodePresenter get() {
    return newInstance();
  }

  public static DialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinCodePresenter newInstance() {
    return new PinCodePresenter();
  }

  private static final class InstanceHolder {
    private static final DialogFactory INSTANCE = new DialogFactory();
  }
}
