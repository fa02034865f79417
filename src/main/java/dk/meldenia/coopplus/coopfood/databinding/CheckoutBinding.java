/*
 * Abstract base binding for the order-received layout. Its protected constructor keeps the summary
 * text view as a public field, and the checkoutViewModel field is left for a concrete binding to
 * fill and read.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final TextView summaryText;

    protected CheckoutBinding(
            Object componentObject, View rootView, int viewId
            , ImageView iconView
            , TextView summaryText
            , TextView detailText) {
        super(componentObject, rootView, viewId);
        this.summaryText = summaryText;
    }
    protected OrderReceivedViewModel checkoutViewModel;
}
