/*
 * Supplies the home screen's dependencies. These are the set of blob view models, a private
 * preferences file and the home preferences exposed as a Destroyable.
 */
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
        appKupOffersBlobViewModel: javax.inject.Provider<AppKupBlob>,
        bonusBlobViewModel: javax.inject.Provider<BonusBlob>,
        co2BlobViewModel: javax.inject.Provider<Co2Blob>,
        primeBlobViewModel: javax.inject.Provider<PrimeBlobPresenter>,
        gamesBlobViewModel: javax.inject.Provider<GamesBlobProvider>,
        giftsBlobViewModel: javax.inject.Provider<GiftsBlobProvider>,
        personalOffersBlobViewModel: javax.inject.Provider<PersonalOffersBlob>,
        stampsBlobViewModel: javax.inject.Provider<StampsBlob>,
        stampCardBlobViewModel: javax.inject.Provider<StampCardOffersBlob>
    ): Set<BlobViewModel> {
        // Calls get on each of the nine providers once per call, and the hash set merges any
        // results that are equal.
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
        // Opens the private preferences file "dk.meldenia.home" in the given context.
        return context.getSharedPreferences(
            "dk.meldenia.home",
            Context.MODE_PRIVATE
        )
    }

    fun providePreferences(preferences: HomePreferences): Destroyable {
        // Returns the same HomePreferences object, typed as Destroyable.
        return preferences
    }
}
