/*
 * Hook through which the FAQ overview asks its host to request push permission.
 */
package dk.meldenia.coopplus.faq.di

interface FeatureCallbacks {
    fun requestPush()
}
