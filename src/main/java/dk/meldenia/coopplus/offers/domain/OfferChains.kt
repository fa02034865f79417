/*
 * Extension helpers that tie offers to store chains and show the dialog for a first activated
 * offer. One helper looks up an offer's chain synchronously, one filters all chains down to those
 * listed on a stamp card, and one wraps a fixed dialog as a Completable.
 */
package dk.meldenia.coopplus.offers.domain

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Blocks the calling thread until the Single from getChain succeeds, and rethrows its error if it
 * fails. The chain is looked up by the retail group's canonical name.
 */
fun StoresRepository.findChainForOffer(offer: DomainOffer): Chain? =
    getChain(offer.retailGroup.canonicalName).blockingGet()

// Keeps only the chains whose id (ignoring case) is listed on the stamp card offer
fun StoresRepository.chainsForStampCard(stampCardOffer: StampCardOffer): Single<List<Chain>> =
    getChains().map { chains ->
        val ids = stampCardOffer.chainIds
        // Example: ids ["ABC"] keeps a chain whose id is "abc". An empty id list yields an empty
        // list.
        chains.filter { chain ->
            ids.any { id -> id.equals(chain.id, ignoreCase = true) }
        }
    }

/**
 * Calls showCompletable with fixed title, body and positive-button resources, so every caller
 * shows the same first-activation dialog.
 */
fun DialogPresenter.showFirstOfferActivated(): Completable =
    showCompletable(
        titleRes = R.string.first_offer_activation_dialog_title,
        messageRes = R.string.first_offer_activation_dialog_body,
        positiveRes = R.string.button_ok_sounds_good,
    )
