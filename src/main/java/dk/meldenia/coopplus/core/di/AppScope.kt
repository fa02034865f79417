package dk.meldenia.coopplus.core.di

/**
 * The application scope under the name some services import it by: javax.inject.Singleton.
 */
typealias AppScope = javax.inject.Singleton
