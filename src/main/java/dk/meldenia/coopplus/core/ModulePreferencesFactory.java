/*
 * Dagger factory that gets SharedPreferences from MemberModule.provideMemberPreferences, using a
 * Context taken from contextProvider on each get(). Its output is the type that
 * PreferencesStoreFactory consumes. Unlike SharedPreferencesFactory, it goes through MemberModule
 * rather than AppModule.
 */
package dk.meldenia.coopplus.core;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModulePreferencesFactory implements Factory<SharedPreferences> {
  private final MemberModule memberModule;

  private final Provider<Context> contextProvider;

  public ModulePreferencesFactory(MemberModule memberModule, Provider<Context> contextProvider) {
    this.memberModule = memberModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(memberModule, contextProvider.get());
  }

  public static ModulePreferencesFactory create(MemberModule memberModule,
      Provider<Context> contextProvider) {
    return new ModulePreferencesFactory(memberModule, contextProvider);
  }

  public static SharedPreferences providePreferences(MemberModule memberModule, Context context) {
    SharedPreferences preferences = memberModule.provideMemberPreferences(context);
    // Throws NullPointerException when the module yields null preferences.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
