package dk.meldenia.coopplus.foodinspiration.listeners;

/**
 * Click listener that passes each click on to a callback together with a fixed position.
 */
public final class HeaderClickListener implements android.view.View.OnClickListener {
  final ClickCallback callback;

  final int position;

  public HeaderClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  /**
   * Every click reports the position fixed at construction, so one listener instance serves
   * exactly one item.
   */
  @Override
  public void onClick(android.view.View arg0) {
    callback.onItemClick(position, arg0);
  }

  public interface ClickCallback {
    void onItemClick(int position, android.view.View view);
  }
}
