/*
 * Creates PartnerBenefitsViewModel instances for injection from three providers: a StringResolver,
 * a MoreMenuNavigationHost and a ResponseSource. get() resolves all three on every call and hands
 * them to newInstance, so each call yields a new view model.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PartnerBenefitsViewModel_Factory implements Factory<PartnerBenefitsViewModel> {
  private final Provider<StringResolver> configProvider;

  private final Provider<MoreMenuNavigationHost> menuItemProvider;

  private final Provider<ResponseSource> serviceProvider;

  public PartnerBenefitsViewModel_Factory(
      Provider<StringResolver> configProvider,
      Provider<MoreMenuNavigationHost> menuItemProvider,
      Provider<ResponseSource> serviceProvider) {
    this.configProvider = configProvider;
    this.menuItemProvider = menuItemProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PartnerBenefitsViewModel get() {
    // Providers are resolved left to right in constructor order; one that throws aborts
    // construction.
    return newInstance(configProvider.get(), menuItemProvider.get(), serviceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public static PartnerBenefitsViewModel_Factory create(
      Provider<StringResolver> configProvider,
      Provider<MoreMenuNavigationHost> menuItemProvider,
      Provider<ResponseSource> serviceProvider) {
    return new PartnerBenefitsViewModel_Factory(configProvider, menuItemProvider, serviceProvider);
  }

  public static PartnerBenefitsViewModel newInstance(
      StringResolver configProvider,
      MoreMenuNavigationHost menuItemProvider,
      ResponseSource serviceProvider) {
    // Usable directly with already built dependencies, skipping the providers entirely.
    return new PartnerBenefitsViewModel(configProvider, menuItemProvider, serviceProvider);
  }
}
