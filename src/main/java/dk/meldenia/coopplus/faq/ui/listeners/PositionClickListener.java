package dk.meldenia.coopplus.faq.ui.listeners;

import android.view.View;

/**
 * A click handler object, that wraps an item position index and emit back the
 * id into the passed on callback.
 */
public final class PositionClickListener implements View.OnClickListener {

	final ItemClickCallback callback;
	/**
	 * Fixed at construction, so a row bound to a new position needs a new listener; it is passed
	 * as the callback's id.
	 */
	final int position;

	public PositionClickListener(
			ItemClickCallback callback,
			int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		callback.onItemClick(position, view);
	}

	public interface ItemClickCallback {

		void onItemClick(int id, View view);
	}
}
