package dk.meldenia.coopplus.core.auth

/**
 * The name some web services give the authorized API factory.
 */
typealias AuthServiceApiBuilder = AuthorizedApiFactory
