/*
 * Abstract holder for a retry layout: it exposes the root LinearLayout and keeps the Runnable that
 * the concrete binding runs when its button is clicked.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RetryBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    protected Runnable callback;
    protected RetryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public abstract void setCallback(@Nullable Runnable callback);

}
