package dk.meldenia.coopplus.home

import android.content.Context
import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.factory.AppKupBlob
import dk.meldenia.coopplus.home.blobs.factory.BonusBlob
import dk.meldenia.coopplus.home.blobs.factory.Co2Blob
import dk.meldenia.coopplus.home.blobs.factory.GamesBlobProvider
import dk.meldenia.coopplus.home.blobs.factory.GiftsBlobProvider
import dk.meldenia.coopplus.home.blobs.factory.PersonalOffersBlob
import dk.meldenia.coopplus.home.blobs.factory.PrimeBlobPresenter
import dk.meldenia.coopplus.home.blobs.factory.StampCardOffersBlob
import dk.meldenia.coopplus.home.blobs.factory.StampsBlob
import dk.meldenia.coopplus.home.creditcard.HomePreferences

class HomeModule {

    fun provideBlobViewModels(
        appKupOffersBlobViewModel: k.a.a<AppKupBlob>,
        bonusBlobViewModel: k.a.a<BonusBlob>,
        co2BlobViewModel: k.a.a<Co2Blob>,
        primeBlobViewModel: k.a.a<PrimeBlobPresenter>,
        gamesBlobViewModel: k.a.a<GamesBlobProvider>,
        giftsBlobViewModel: k.a.a<GiftsBlobProvider>,
        personalOffersBlobViewModel: k.a.a<PersonalOffersBlob>,
        stampsBlobViewModel: k.a.a<StampsBlob>,
        stampCardBlobViewModel: k.a.a<StampCardOffersBlob>
    ): Set<BlobViewModel> {
        // A hash set drops models that are equal and keeps no order, so callers must not rely on
        // order.
        return hashSetOf(
            appKupOffersBlobViewModel.get(),
            bonusBlobViewModel.get(),
            co2BlobViewModel.get(),
            primeBlobViewModel.get(),
            gamesBlobViewModel.get(),
            giftsBlobViewModel.get(),
            personalOffersBlobViewModel.get(),
            stampsBlobViewModel.get(),
            stampCardBlobViewModel.get()
        )
    }

    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Private file shared by every caller that opens the same name in this app.
        return context.getSharedPreferences(
            "dk.meldenia.home",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Exposes the same preferences object as a Destroyable, so it is included in whatever teardown
     * handles Destroyable instances.
     */
    fun providePreferences(preferences: HomePreferences): Destroyable {
        return preferences
    }
}
