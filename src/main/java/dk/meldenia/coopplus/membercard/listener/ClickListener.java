/*
 * Adapts a View click to a shared handler and tags it with an integer id fixed at construction, so
 * one handler can serve several views.
 */
package dk.meldenia.coopplus.membercard.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  public interface ClickHandler {
      void handleClick(int listenerId, android.view.View callbackArg2);
  }


    final ClickHandler callback; final int viewId;
    public ClickListener(ClickHandler callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }


      @Override
      public void onClick(android.view.View arg0) {
        callback.handleClick(viewId, arg0);
      }
}
