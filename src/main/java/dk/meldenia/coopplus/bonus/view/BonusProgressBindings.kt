/*
 * Binding helpers that push a loading flag, a lift-on-touch state animator and bonus progress onto
 * views, where a null missing amount shows an account error in place of progress.
 */
@file:JvmName("BonusProgressBindings")

package dk.meldenia.coopplus.bonus.view

import android.animation.AnimatorInflater
import android.view.View

import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount

internal fun setProgressFlag(progressView: BonusProgress, loading: Boolean) {
    progressView.setLoading(loading)
}

internal fun View.setLiftOnTouch() {
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.lift_on_touch)
}

internal fun bindBonusProgress(progressView: BonusProgress, missingAmount: BonusMissingAmount?) {
    if (missingAmount == null) {
        progressView.showAccountError()
    } else {
        // Progress counts up from the missing amount, e.g. a missing amount of 120 gives progress
        // 380.
        progressView.setBonusProgress(500 - missingAmount.missingAmount)
    }
}
