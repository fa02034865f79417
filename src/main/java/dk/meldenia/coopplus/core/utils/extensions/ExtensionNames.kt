/*
 * Each function forwards to another extension under a second name and adds no logic;
 * getChildOrNull and childAt share one target, get(index).
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.view.View
import android.view.ViewGroup
import io.reactivex.Completable
import io.reactivex.Single

// Extensions of this package under the other names their callers use.

fun ViewGroup.getChildOrNull(index: Int): View? = get(index)

fun ViewGroup.childAt(index: Int): View? = get(index)

fun showKeyboard(view: View) = view.showSoftKeyboard()

fun hideKeyboard(view: View) = view.hideSoftKeyboard()

fun String.toColorOrNull(): Int? = toColor()

/**
 * The action is passed on unchanged, so onErrorCompleteInProduction alone decides when it runs.
 */
fun Completable.completeOnErrorInProduction(action: (throwable: Throwable) -> Unit): Completable =
    onErrorCompleteInProduction(action)

fun mockNetworkDelay(): Single<Long> = delayedSingle()
