package dk.meldenia.coopplus.core.ws

/**
 * The name some web services give the service builder of core.persistence.
 */
typealias SimpleServiceApiBuilder = dk.meldenia.coopplus.core.persistence.WebServiceBuilder
