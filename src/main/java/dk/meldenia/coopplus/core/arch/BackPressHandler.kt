/*
 * Single-method contract letting a component answer a back press with a Boolean.
 */
package dk.meldenia.coopplus.core.arch

interface BackPressHandler {

    fun handleBackPress(): Boolean
}
