/*
 * Dagger factory for IngredientsViewModel. get() resolves six providers and passes the results, in
 * constructor order, to provideViewModel, which builds a new view model on each call. The field
 * names follow the constructor parameter names, not the injected types.
 */
package dk.meldenia.coopplus.recipes.ui.details.ingredients;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.recipes.RecipeTracker;
import dk.meldenia.coopplus.recipes.factory.ShoppingListGateway;
import javax.inject.Provider;

public final class WiringViewModelFactory implements Factory<IngredientsViewModel> {
    private final Provider<FeatureToggles> analyticsProvider;
    /**
     * contentProvider and dataProvider have the same type, so only their position tells them
     * apart. contentProvider feeds the second constructor argument and dataProvider the fourth,
     * and swapping them would still compile.
     */
    private final Provider<ShoppingListGateway> contentProvider;
    private final Provider<StringResolver> routerProvider;
    private final Provider<ShoppingListGateway> dataProvider;
    private final Provider<DialogPresenter> dialogProvider;
    private final Provider<RecipeTracker> repositoryProvider;

    public WiringViewModelFactory(Provider<FeatureToggles> analyticsProvider, Provider<ShoppingListGateway> contentProvider, Provider<StringResolver> routerProvider, Provider<ShoppingListGateway> dataProvider, Provider<DialogPresenter> dialogProvider, Provider<RecipeTracker> repositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contentProvider = contentProvider;
        this.routerProvider = routerProvider;
        this.dataProvider = dataProvider;
        this.dialogProvider = dialogProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IngredientsViewModel get() {
        // The providers are resolved one at a time in argument order, each once per get().
        FeatureToggles featureToggles = this.analyticsProvider.get();
        ShoppingListGateway shoppingListGateway = this.contentProvider.get();
        StringResolver stringResolver = this.routerProvider.get();
        ShoppingListGateway shoppingListGateway2 = this.dataProvider.get();
        return provideViewModel(featureToggles, shoppingListGateway, stringResolver, shoppingListGateway2, this.dialogProvider.get(), this.repositoryProvider.get());
    }

    public static WiringViewModelFactory create(Provider<FeatureToggles> analyticsProvider, Provider<ShoppingListGateway> contentProvider, Provider<StringResolver> routerProvider, Provider<ShoppingListGateway> dataProvider, Provider<DialogPresenter> dialogProvider, Provider<RecipeTracker> repositoryProvider) {
        return new WiringViewModelFactory(analyticsProvider, contentProvider, routerProvider, dataProvider, dialogProvider, repositoryProvider);
    }

    /**
     * Static entry point for callers that already hold all six dependencies. The argument order
     * must match IngredientsViewModel's constructor, including the two ShoppingListGateway
     * arguments.
     */
    public static IngredientsViewModel provideViewModel(FeatureToggles analytics, ShoppingListGateway content, StringResolver router, ShoppingListGateway data, DialogPresenter dialog, RecipeTracker repository) {
        return new IngredientsViewModel(analytics, content, router, data, dialog, repository);
    }
}
