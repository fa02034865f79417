/*
 * Supplies the String binding returned by AppModule.getGoogleApiKey(), null-checked, on every
 * get().
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringValueFactory implements Factory<String> {
    private final AppModule coreModule;

    public StringValueFactory(AppModule coreModule) {
        this.coreModule = coreModule;
    }

    public static StringValueFactory create(AppModule coreModule) {
        return new StringValueFactory(coreModule);
    }

    public static String provideString(AppModule coreModule) {
        String value = coreModule.getGoogleApiKey();
        // Only null is rejected here; the content of the string is not checked.
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }

    @Override
    public String get() {
        return provideString(coreModule);
    }
}
