/*
 * Abstract data binding for the cf_order_history_item layout: it holds the item's button and four
 * text views plus a protected OrderItem slot, and its inflate methods build the concrete binding
 * that data binding maps to that layout.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderHistoryItemBinding extends ViewDataBinding {
    /**
     * Order item a concrete subclass reads from; nothing in this class assigns it, so it stays
     * null unless a subclass does.
     */
    protected dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel.OrderItem mHistoryItem;
    public final android.widget.Button actionButton;
    public final android.widget.TextView dateText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView statusText;

    protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.Guideline actionGuide
        , android.widget.TextView dateText
        , android.widget.TextView priceText
        , android.widget.TextView quantityText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.statusText = statusText;
    }
    /**
     * Uses the component set as default in DataBindingUtil, so callers need not pass one.
     */
    public static OrderHistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderHistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding registered for that layout; the cast holds only while that
        // binding extends this class, otherwise it throws ClassCastException.
        return (OrderHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.coopfood.R.layout.cf_order_history_item, root, attachToRoot, component);
    }
}
