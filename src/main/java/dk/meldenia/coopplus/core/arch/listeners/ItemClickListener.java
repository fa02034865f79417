/*
 * Turns a view click into a ClickCallback call that also carries the fixed int given at
 * construction, so one callback can tell several listeners apart.
 */
package dk.meldenia.coopplus.core.arch.listeners;

import android.view.View;

public final class ItemClickListener implements android.view.View.OnClickListener {
	final ClickCallback callback;
	final int position;

	public ItemClickListener(ClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.callback.onClick2(this.position, v);
	}

	public interface ClickCallback {
		void onClick2(int itemPosition, View view);
	}
}
