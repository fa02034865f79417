/*
 * Converts consents to and from the remote form, which carries only an id.
 */
package dk.meldenia.coopplus.core.consent.mapper

import dk.meldenia.coopplus.core.consent.data.remote.RemoteConsent
import dk.meldenia.coopplus.core.consent.domain.Consent
import dk.meldenia.coopplus.core.converter.TwoWayConverter
import org.threeten.bp.Instant

class RemoteConsentMapper : TwoWayConverter<Consent, RemoteConsent> {

    /**
     * With no remote timestamp, each consent is dated at the moment it is mapped.
     */
    override fun mapTo(item: RemoteConsent): Consent =
        Consent(id = item.consentId, createdAt = Instant.now())

    override fun mapFrom(item: Consent): RemoteConsent =
        RemoteConsent(consentId = item.id)
}
