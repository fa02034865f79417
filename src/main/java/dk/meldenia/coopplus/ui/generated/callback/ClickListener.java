package dk.meldenia.coopplus.ui.generated.callback;

/**
 * Click callback of the ui module's bindings: forwards a click to the binding with the id of the
 * bound expression it belongs to.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final OnClickListener mListener;
    final int mSourceId;

    public ClickListener(OnClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface OnClickListener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
