/*
 * Base view model that exposes one optional domain offer through the OfferInfo binding contract.
 * Subclasses assign offer, and every getter reads it at call time. When offer is null, flags yield
 * false and values yield null. Interface property names and offer field names do not match one to
 * one, so check each mapping before changing it.
 */
package dk.meldenia.coopplus.offers.base

import android.net.Uri
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.getProductInfo
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.Image
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

abstract class OfferViewModel<C : OverlayCommands, Offer : DomainOffer>(
        protected val offerRepository: OffersRepository,
        protected val offersNavigator: OffersRouter,
        userRepository: UserSession,
        protected val stringResources: StringResolver) : BaseViewModel<C>(), OfferInfo {

    /**
     * A plain var, so assigning it raises no binding notification of its own. Bound views show the
     * new offer only when something triggers a re-read.
     */
    var offer: Offer? = null

    /**
     * Delegates to a bindable field keyed by BindingIds.isLoading, which starts at false. Only
     * subclasses can set it.
     */
    override var isLoading: Boolean by createBindableField(false, BindingIds.isLoading)
        protected set
    private var priceTextValue: String? = null
    private var subtitleText: String? = null
    private var expanded: Boolean = false

    override val isRead: Boolean
        get() = offer?.isOnlineOnly ?: false

    override val rating: Double?
        get() = offer?.priceValue
    override val isOpen: Boolean
        get() = offer?.isLoyaltyOffer ?: false
    override val isFavorite: Boolean
        get() = offer?.isPersonalised ?: false
    override val discount: Double?
        get() = offer?.discount
    override val isRestricted: Boolean
        get() = offer?.isRedeemable ?: false
    /**
     * Looks up the offer's image of type ItemLogo2; itemLogo1Url below does the same for
     * ItemLogo1.
     */
    override val itemLogo2Url: String?
        get() = offer?.findImageUrl(Image.Type.ItemLogo2)
    override val currency: String?
        get() = offer?.category
    override val status: String?
        get() = offer?.shortTitle
    override val expiry: String?
        get() = offer?.description
    override val code: String?
        get() = offer?.bannerText
    override val itemLogo1Url: String?
        get() = offer?.findImageUrl(Image.Type.ItemLogo1)
    override val isRedeemable: Boolean
        get() = offer?.isCurrent ?: false
    override val headline: String?
        get() = offer?.legalText
    /**
     * Fixed at false whatever the offer holds.
     */
    override val isCollapsible: Boolean
        get() = false
    /**
     * A null at any step (no offer, no catalogue or no logo URL) gives null. Otherwise the string
     * is parsed with Uri.parse on every read.
     */
    override val logoUri: Uri?
        get() = offer?.catalogue?.logoUrl?.let { Uri.parse(it) }
    override val periodText: String?
        get() = offer?.detailUrl
    override val title: String?
        get() = offer?.fullTitle
    override val isNew2: Boolean
        get() = offer?.isHighlighted ?: false
    override val isExpired: Boolean
        get() = offer?.isFeatured ?: false
    override val priceText: String?
        get() = priceTextValue
    override val imageUrl: String?
        get() = offer?.termsUrl
    override val subheading: String?
        get() = offer?.subText
    override val isNew: Boolean
        get() = offer?.isActive ?: false
    /**
     * Built by the getProductInfo extension with the injected string resources, and recomputed on
     * each read.
     */
    override val formattedPrice: String?
        get() = offer?.getProductInfo(stringResources)
    override val isPremium: Boolean
        get() = offer?.isNewOffer ?: false
    override val isSponsored: Boolean
        get() = expanded
    override val subtitle: String?
        get() = subtitleText
    /**
     * Each read returns a new lambda. Invoking it calls offersNavigator.shouldPopBackStack().
     */
    override val onClickAction: () -> Unit
        get() = { offersNavigator.shouldPopBackStack() }
}
