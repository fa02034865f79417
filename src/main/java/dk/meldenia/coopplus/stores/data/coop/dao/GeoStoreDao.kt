/*
 * DAO for GeoStoreEntity rows; every operation comes from BaseDao.
 */
package dk.meldenia.coopplus.stores.data.coop.dao

import dk.meldenia.coopplus.core.database.dao.BaseDao

abstract class GeoStoreDao : BaseDao<GeoStoreEntity>()
