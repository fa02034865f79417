/*
 * Wraps an item click handler so that every click reports a position fixed when the listener is
 * built, together with the clicked view.
 */
package dk.meldenia.coopplus.coopfood.clicks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

	public interface ItemClickHandler {
		void onItemClick(int position, View view);
	}

	final ItemClickHandler handler;
	/**
	 * Captured once at construction, so later changes to the list do not change the position this
	 * listener reports.
	 */
	final int position;

	public ClickListener(ItemClickHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		handler.onItemClick(position, v);
	}
}
