/*
 * Supplies the Set of BlobViewModel items by delegating to HomeModule.provideBlobViewModels.
 * Unlike factories that resolve their Providers, get passes all nine blob Providers through
 * unresolved, so HomeModule decides which blobs to instantiate and when. The result is checked for
 * null before it is returned, so a null set from the module fails at once at the provision site.
 * The constructor and create only store the module and the Providers.
 */
package dk.meldenia.coopplus.home;

import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dk.meldenia.coopplus.home.blobs.factory.AppKupBlob;
import dk.meldenia.coopplus.home.blobs.factory.BonusBlob;
import dk.meldenia.coopplus.home.blobs.factory.Co2Blob;
import dk.meldenia.coopplus.home.blobs.factory.GamesBlobProvider;
import dk.meldenia.coopplus.home.blobs.factory.GiftsBlobProvider;
import dk.meldenia.coopplus.home.blobs.factory.PersonalOffersBlob;
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter;
import dk.meldenia.coopplus.home.blobs.factory.StampCardOffersBlob;
import dk.meldenia.coopplus.home.blobs.factory.StampsBlob;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

public final class BlobsSetFactory implements Factory<Set<BlobViewModel>> {

    /**
     * The HomeModule instance is held directly, not behind a Provider, because
     * provideBlobViewModels is an instance method that is called on it for every get.
     */
    private final HomeModule module;

    /**
     * These are nine blob Providers, one per blob kind, kept in the same order as the
     * provideBlobViewModels parameters.
     */
    private final Provider<AppKupBlob> appKupBlobProvider;

    private final Provider<BonusBlob> bonusBlobProvider;

    private final Provider<Co2Blob> co2BlobProvider;

    private final Provider<PrimeBlobPresenter> primeBlobProvider;

    private final Provider<GamesBlobProvider> gamesBlobProvider;

    private final Provider<GiftsBlobProvider> giftsBlobProvider;

    private final Provider<PersonalOffersBlob> personalOffersBlobProvider;

    private final Provider<StampsBlob> stampsBlobProvider;

    private final Provider<StampCardOffersBlob> stampCardOffersBlobProvider;

    /**
     * A null module is not rejected here; it fails only when get first calls provideBlobViewModels
     * on it.
     */
    public BlobsSetFactory(
            HomeModule module,
            Provider<AppKupBlob> appKupBlobProvider,
            Provider<BonusBlob> bonusBlobProvider,
            Provider<Co2Blob> co2BlobProvider,
            Provider<PrimeBlobPresenter> primeBlobProvider,
            Provider<GamesBlobProvider> gamesBlobProvider,
            Provider<GiftsBlobProvider> giftsBlobProvider,
            Provider<PersonalOffersBlob> personalOffersBlobProvider,
            Provider<StampsBlob> stampsBlobProvider,
            Provider<StampCardOffersBlob> stampCardOffersBlobProvider) {
        this.module = module;
        this.appKupBlobProvider = appKupBlobProvider;
        this.bonusBlobProvider = bonusBlobProvider;
        this.co2BlobProvider = co2BlobProvider;
        this.primeBlobProvider = primeBlobProvider;
        this.gamesBlobProvider = gamesBlobProvider;
        this.giftsBlobProvider = giftsBlobProvider;
        this.personalOffersBlobProvider = personalOffersBlobProvider;
        this.stampsBlobProvider = stampsBlobProvider;
        this.stampCardOffersBlobProvider = stampCardOffersBlobProvider;
    }

    @Override
    public Set<BlobViewModel> get() {
        // No Provider.get happens here. The Providers themselves are forwarded, so this class
        // builds no blob object.
        return provideItems(
                module,
                appKupBlobProvider,
                bonusBlobProvider,
                co2BlobProvider,
                primeBlobProvider,
                gamesBlobProvider,
                giftsBlobProvider,
                personalOffersBlobProvider,
                stampsBlobProvider,
                stampCardOffersBlobProvider);
    }

    /**
     * This method is static, so callers with their own Providers can obtain the set without a
     * factory instance. The nine Providers are passed by position after the module, so their order
     * must stay matched to provideBlobViewModels.
     */
    public static Set<BlobViewModel> provideItems(
            HomeModule module,
            Provider<AppKupBlob> appKupBlobProvider,
            Provider<BonusBlob> bonusBlobProvider,
            Provider<Co2Blob> co2BlobProvider,
            Provider<PrimeBlobPresenter> primeBlobProvider,
            Provider<GamesBlobProvider> gamesBlobProvider,
            Provider<GiftsBlobProvider> giftsBlobProvider,
            Provider<PersonalOffersBlob> personalOffersBlobProvider,
            Provider<StampsBlob> stampsBlobProvider,
            Provider<StampCardOffersBlob> stampCardOffersBlobProvider) {
        // Each call asks the module afresh, so whether two get calls return the same set or a new
        // one depends on provideBlobViewModels.
        Set<BlobViewModel> items = module.provideBlobViewModels(
                appKupBlobProvider,
                bonusBlobProvider,
                co2BlobProvider,
                primeBlobProvider,
                gamesBlobProvider,
                giftsBlobProvider,
                personalOffersBlobProvider,
                stampsBlobProvider,
                stampCardOffersBlobProvider);
        // checkNotNullFromProvides throws a NullPointerException if the module returned null, so
        // callers never receive a null set.
        Preconditions.checkNotNullFromProvides(items);
        return items;
    }

    /**
     * create mirrors the constructor and resolves nothing.
     */
    public static BlobsSetFactory create(
            HomeModule module,
            Provider<AppKupBlob> appKupBlobProvider,
            Provider<BonusBlob> bonusBlobProvider,
            Provider<Co2Blob> co2BlobProvider,
            Provider<PrimeBlobPresenter> primeBlobProvider,
            Provider<GamesBlobProvider> gamesBlobProvider,
            Provider<GiftsBlobProvider> giftsBlobProvider,
            Provider<PersonalOffersBlob> personalOffersBlobProvider,
            Provider<StampsBlob> stampsBlobProvider,
            Provider<StampCardOffersBlob> stampCardOffersBlobProvider) {
        return new BlobsSetFactory(
                module,
                appKupBlobProvider,
                bonusBlobProvider,
                co2BlobProvider,
                primeBlobProvider,
                gamesBlobProvider,
                giftsBlobProvider,
                personalOffersBlobProvider,
                stampsBlobProvider,
                stampCardOffersBlobProvider);
    }
}
