/*
 * Dagger factory that supplies SharedPreferences by asking the MemberCardPrefs module for them,
 * using a Context taken from the context provider on each get. providePreferences wraps the
 * module's result in checkNotNullFromProvides. A null from getPreferences therefore fails at once
 * with a NullPointerException instead of being injected.
 */
package dk.meldenia.coopplus.membercard;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberCardPreferencesFactory implements Factory<SharedPreferences> {

    private final MemberCardPrefs module;
    private final Provider<Context> contextProvider;

    public MemberCardPreferencesFactory(MemberCardPrefs module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, contextProvider.get ());
    }

    public static MemberCardPreferencesFactory create(MemberCardPrefs module, Provider<Context> contextProvider) {
        return new MemberCardPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences providePreferences(MemberCardPrefs instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.getPreferences (context));
    }
}
