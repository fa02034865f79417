/*
 * Dagger factory that creates a HowToViewModel from a StringResolver resolved through its
 * provider.
 */
package dk.meldenia.coopplus.recipes.ui.details.howto;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import javax.inject.Provider;

public final class DetailsViewModelFactory implements Factory<HowToViewModel> {
    private final Provider<StringResolver> dataProvider;

    public DetailsViewModelFactory(Provider<StringResolver> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public HowToViewModel get() {
        // The provider is resolved on every call, so each get() builds a new view model.
        return provideViewModel(this.dataProvider.get());
    }

    public static DetailsViewModelFactory create(Provider<StringResolver> dataProvider) {
        return new DetailsViewModelFactory(dataProvider);
    }

    /**
     * Static so that callers that already hold a StringResolver can build the view model without a
     * provider.
     */
    public static HowToViewModel provideViewModel(StringResolver data) {
        return new HowToViewModel(data);
    }
}
