/*
 * Builds a CampaignRepository from four dependencies, each held as a Provider so that nothing is
 * resolved until get() runs. get() asks every provider for one instance and passes the four
 * results to newInstance, which calls the CampaignRepository constructor. No result is cached
 * here, so each get() yields a new repository, although the objects inside it are shared whenever
 * the providers return shared instances.
 */
package dk.meldenia.coopplus.gifts.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherRepository;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;

@SuppressWarnings("unchecked")
public final class GiftsDataFactory implements Factory<CampaignRepository> {
  private final Provider<GiftsRepository> rewardProvider;

  private final Provider<VoucherRepository> voucherProvider;

  private final Provider<ShoppingListRepository> shoppingListProvider;

  /**
   * Supplies the DrawableResources passed as the last CampaignRepository constructor argument.
   */
  private final Provider<DrawableResources> archProvider;

  public GiftsDataFactory(
      Provider<GiftsRepository> rewardProvider,
      Provider<VoucherRepository> voucherProvider,
      Provider<ShoppingListRepository> shoppingListProvider,
      Provider<DrawableResources> archProvider) {
    this.rewardProvider = rewardProvider;
    this.voucherProvider = voucherProvider;
    this.shoppingListProvider = shoppingListProvider;
    this.archProvider = archProvider;
  }

  @Override
  public CampaignRepository get() {
    // Providers are asked in argument order, so if one throws, the later ones are never asked and
    // no repository is built.
    return newInstance(
        rewardProvider.get(),
        voucherProvider.get(),
        shoppingListProvider.get(),
        archProvider.get());
  }

  public static GiftsDataFactory create(
      Provider<GiftsRepository> rewardProvider,
      Provider<VoucherRepository> voucherProvider,
      Provider<ShoppingListRepository> shoppingListProvider,
      Provider<DrawableResources> archProvider) {
    return new GiftsDataFactory(rewardProvider, voucherProvider, shoppingListProvider, archProvider);
  }

  /**
   * Lets callers such as tests build a repository from ready-made objects without any Provider
   * wrapping.
   */
  public static CampaignRepository newInstance(
      GiftsRepository giftsRepository,
      VoucherRepository voucherRepository,
      ShoppingListRepository shoppingListRepository,
      DrawableResources drawableResources) {
    return new CampaignRepository(
        giftsRepository, voucherRepository, shoppingListRepository, drawableResources);
  }
}
