/*
 * Extends BaseDao for LocalOffer with an abstract deleteAll that subclasses must supply.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.LocalOffer

abstract class LocalOfferDao: BaseDao<LocalOffer>() {
    abstract fun deleteAll()
}
