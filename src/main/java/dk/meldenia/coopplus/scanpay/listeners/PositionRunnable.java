/*
 * Carries a fixed position into a Runnable, so the callback learns which position it was created
 * for whenever it is finally run.
 */
package dk.meldenia.coopplus.scanpay.listeners;

public final class PositionRunnable implements Runnable {
    final PositionCallback callback;
    final int position;

    public PositionRunnable(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void run() {
        callback.onPositionRun(position);
    }

    public interface PositionCallback {
        void onPositionRun(int position);
    }
}
