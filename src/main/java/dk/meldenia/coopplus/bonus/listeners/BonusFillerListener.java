/*
 * Adapts a BonusFiller animation-finished callback into an index callback. Whenever the animation
 * reports it has finished, the index fixed at construction is passed to onIndexSelected.
 */
package dk.meldenia.coopplus.bonus.listeners;

import dk.meldenia.coopplus.bonus.view.BonusFiller;

public final class BonusFillerListener implements BonusFiller.OnAnimationFinished {

    public interface IndexCallback {

        void onIndexSelected(int index);
    }

    final IndexCallback callback;
    final int position;

    public BonusFillerListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onFinished() {
        callback.onIndexSelected(position);
    }
}
