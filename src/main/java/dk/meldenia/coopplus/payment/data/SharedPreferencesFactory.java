/*
 * Supplies the payment SharedPreferences for injection by asking a PaymentModule2 instance for
 * them, using a Context fetched from a provider on each get().
 */
package dk.meldenia.coopplus.payment.data;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferencesFactory create(PaymentModule2 module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  private final PaymentModule2 module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(PaymentModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }

  public static SharedPreferences provide(PaymentModule2 instance, Context context) {
    // The module, not this factory, decides which preferences are returned.
    SharedPreferences preferences = instance.getPaymentSharedPreferences(context);
    // A null result from the module raises a NullPointerException instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
