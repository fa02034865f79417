/*
 * Adapts View.OnClickListener to one shared handler by passing, with every click, the fixed id
 * given at construction, so the handler can tell which view was clicked by switching on that id.
 */
package dk.meldenia.coopplus.storefinder.click;

import android.view.View;

public final class ClickListener implements android.view.View.OnClickListener {
        final ClickHandler listener;
        final int clickId;

        public ClickListener(ClickHandler listener, int clickId) {
            this.listener = listener;
            this.clickId = clickId;
        }

        @Override
        public void onClick(View arg0) {
            listener.handleClick(clickId, arg0);
        }

        public interface ClickHandler {
            void handleClick(int clickId, View view);
        }
    }
