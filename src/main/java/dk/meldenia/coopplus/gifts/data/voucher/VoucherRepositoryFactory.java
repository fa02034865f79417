/*
 * Creates a VoucherRepository that receives two separate voucher web services, VouchersWebService
 * and CoopVouchersWebService, along with feature toggles, the user session and a KeyValueStore.
 * get() resolves all five providers at call time and hands the results to newInstance for
 * construction. The VoucherRepository produced here is the second input that GiftsDataFactory uses
 * when it builds a CampaignRepository.
 */
package dk.meldenia.coopplus.gifts.data.voucher;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.features.FeatureToggles;

@SuppressWarnings("unchecked")
public final class VoucherRepositoryFactory implements Factory<VoucherRepository> {
  /**
   * Supplies the simpler voucher service, the one VouchersWebServiceFactory builds from only three
   * dependencies.
   */
  private final Provider<VouchersWebService> vouchersWebServiceProvider;

  /**
   * Supplies the second voucher service, which also needs Context, toggles and Gson.
   */
  private final Provider<CoopVouchersWebService> coopVouchersWebServiceProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<UserSession> userProvider;

  /**
   * Yields a KeyValueStore, passed last to the VoucherRepository constructor.
   */
  private final Provider<KeyValueStore> loggerProvider;

  public VoucherRepositoryFactory(
      Provider<VouchersWebService> vouchersWebServiceProvider,
      Provider<CoopVouchersWebService> coopVouchersWebServiceProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<KeyValueStore> loggerProvider) {
    this.vouchersWebServiceProvider = vouchersWebServiceProvider;
    this.coopVouchersWebServiceProvider = coopVouchersWebServiceProvider;
    this.featuresProvider = featuresProvider;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoucherRepository get() {
    // Both web services are resolved on every call, even if the repository only uses one of them.
    return newInstance(
        vouchersWebServiceProvider.get(),
        coopVouchersWebServiceProvider.get(),
        featuresProvider.get(),
        userProvider.get(),
        loggerProvider.get());
  }

  public static VoucherRepositoryFactory create(
      Provider<VouchersWebService> vouchersWebServiceProvider,
      Provider<CoopVouchersWebService> coopVouchersWebServiceProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<KeyValueStore> loggerProvider) {
    return new VoucherRepositoryFactory(
        vouchersWebServiceProvider,
        coopVouchersWebServiceProvider,
        featuresProvider,
        userProvider,
        loggerProvider);
  }

  /**
   * The repository receives both services together, so any choice between them is made inside
   * VoucherRepository and not here.
   */
  public static VoucherRepository newInstance(
      VouchersWebService vouchersWebService,
      CoopVouchersWebService coopVouchersWebService,
      FeatureToggles featureToggles,
      UserSession userSession,
      KeyValueStore keyValueStore) {
    return new VoucherRepository(
        vouchersWebService, coopVouchersWebService, featureToggles, userSession, keyValueStore);
  }
}
