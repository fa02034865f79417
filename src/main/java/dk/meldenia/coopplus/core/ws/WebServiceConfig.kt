package dk.meldenia.coopplus.core.ws

/**
 * The name some web services give the gateway config of core.persistence.
 */
typealias WebServiceConfig = dk.meldenia.coopplus.core.persistence.WebServiceConfig
