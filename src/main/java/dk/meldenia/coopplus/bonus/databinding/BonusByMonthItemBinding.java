/*
 * Abstract binding for one month bar of the bonus overview. It exposes the amount, bar and label
 * views, keeps the bound month data for the concrete subclass, and inflates bonus_by_month_item
 * into a new binding.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.overview.items.BonusByMonthData;
import dk.meldenia.coopplus.core.ui.MoneyTextView;

public abstract class BonusByMonthItemBinding extends ViewDataBinding {

    public final MoneyTextView amountView;

    public final ImageView barView;

    public final TextView labelView;

    /**
     * Set only through the concrete subclass's setter, which also flags the row for rebinding.
     */
    protected BonusByMonthData monthBonus;

    protected BonusByMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MoneyTextView amountView, ImageView barView, ConstraintLayout barsContainer
        , TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.barView = barView;
        this.labelView = labelView;
    }

    /**
     * Same contract as the category row: the default component is supplied, and the four-argument
     * form does the inflation and the cast.
     */
    public static BonusByMonthItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BonusByMonthItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (BonusByMonthItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.bonus.R.layout.bonus_by_month_item, root, attachToRoot, component);
    }
}
