/*
 * Describes what a status screen shows; only the status code must be supplied, and everything else
 * has defaults.
 */
package dk.meldenia.coopplus.ui.screens

import io.brivafen.mvvm.ViewModelLifecycle

interface ScreenState : ViewModelLifecycle {
    fun getTitle(): String? = null
    fun getSubtitle(): String? = null
    fun getIconRes(): Int = -1
    fun getButtonText(): String? = null
    fun getMessage(): String? = null
    fun getStatusCode(): Int
    fun dismiss() {}
}
