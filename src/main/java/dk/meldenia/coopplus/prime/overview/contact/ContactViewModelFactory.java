package dk.meldenia.coopplus.prime.overview.contact;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;

public final class ContactViewModelFactory implements h.b.d<PrimeContactViewModel> {
  private final k.a.a<PrimeNavigator> dataProvider;

  private final k.a.a<StringResolver> serviceProvider;

  public ContactViewModelFactory(k.a.a<PrimeNavigator> dataProvider,
      k.a.a<StringResolver> serviceProvider) {
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Builds a new view model on every call and asks each provider again. The navigator comes first,
   * matching the constructor's parameter order.
   */
  @Override
  public PrimeContactViewModel get() {
    return newInstance(dataProvider.get(), serviceProvider.get());
  }

  public static ContactViewModelFactory create(k.a.a<PrimeNavigator> dataProvider,
      k.a.a<StringResolver> serviceProvider) {
    return new ContactViewModelFactory(dataProvider, serviceProvider);
  }

  /**
   * Callers that already hold both values can use this and skip the providers.
   */
  public static PrimeContactViewModel newInstance(PrimeNavigator data, StringResolver service) {
    return new PrimeContactViewModel(data, service);
  }
}
