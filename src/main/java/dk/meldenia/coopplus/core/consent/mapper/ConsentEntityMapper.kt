/*
 * Converts consents field by field between domain and stored form; id and creation time pass
 * through unchanged in both directions.
 */
package dk.meldenia.coopplus.core.consent.mapper

import dk.meldenia.coopplus.core.consent.domain.Consent
import dk.meldenia.coopplus.core.consent.local.ConsentEntity
import dk.meldenia.coopplus.core.converter.TwoWayConverter

class ConsentEntityMapper : TwoWayConverter<Consent, ConsentEntity> {

    override fun mapTo(item: ConsentEntity): Consent =
        Consent(id = item.consentId, createdAt = item.createdAt)

    override fun mapFrom(item: Consent): ConsentEntity =
        ConsentEntity(consentId = item.id, createdAt = item.createdAt)
}
