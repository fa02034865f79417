package dk.meldenia.coopplus.core.di;

import h.b.d;
import h.b.f_2;

/**
 * Supplies the String that AppModule returns from getGoogleApiKey.
 */
public final class StringValueFactory implements d<String> {
    private final AppModule coreModule;

    public StringValueFactory(AppModule coreModule) {
        this.coreModule = coreModule;
    }

    public static StringValueFactory create(AppModule coreModule) {
        return new StringValueFactory(coreModule);
    }

    public static String provideString(AppModule coreModule) {
        String value = coreModule.getGoogleApiKey();
        f_2.e(value);
        return value;
    }

    @Override
    public String get() {
        // Reads the value from the module again on every call.
        return provideString(coreModule);
    }
}
