/*
 * Forwards a view click to a callback, together with the list position that was fixed when the
 * listener was built.
 */
package dk.meldenia.coopplus.profile.legacy.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int p, View v);
    }

    final ItemClickCallback callback;
    final int position;

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This reports the position captured at construction, not the view's current one. Changing
        // it requires setting a new listener.
        this.callback.onItemClick(this.position, v);
    }
}
