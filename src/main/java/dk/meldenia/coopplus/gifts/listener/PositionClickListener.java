/*
 * Adapts View.OnClickListener to a callback that also receives a fixed position number, passed
 * unchanged with the clicked view on every click.
 */
package dk.meldenia.coopplus.gifts.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  final OnItemClickListener listener;

  final int position;

  public PositionClickListener(OnItemClickListener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.onItemClick(position, v);
  }

  public interface OnItemClickListener {
    void onItemClick(int position, View view);
  }
}
