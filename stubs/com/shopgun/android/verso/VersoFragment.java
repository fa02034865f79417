// Stand-in for com.shopgun.android.verso.VersoFragment from the ShopGun Android SDK (Verso viewer), which
// no registry serves. A fragment that pages through spreads (one page per spread here) and tells its
// listener which pages are shown.
package com.shopgun.android.verso;

import androidx.fragment.app.Fragment;

public abstract class VersoFragment extends Fragment {

    private OnPageChangeListener mPageChangeListener;
    private int mPosition;

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Called by the subclass when another spread is shown; the listener gets the 0-based page indexes.
     */
    protected void dispatchPageChanged(int position) {
        int previous = mPosition;
        mPosition = position;
        if (mPageChangeListener != null && previous != position) {
            int[] current = {position};
            int[] old = {previous};
            mPageChangeListener.onPagesScrolled(position, current, previous, old);
            mPageChangeListener.onPagesChanged(position, current, previous, old);
            mPageChangeListener.onVisiblePageIndexesChanged(current, current, old);
        }
    }

    protected void setInitialPosition(int position) {
        mPosition = position;
    }

    public interface OnPageChangeListener {
        void onVisiblePageIndexesChanged(int[] pages, int[] added, int[] removed);

        void onPagesScrolled(int currentPosition, int[] currentPages, int previousPosition, int[] previousPages);

        void onPagesChanged(int currentPosition, int[] currentPages, int previousPosition, int[] previousPages);
    }
}
