/*
 * Base of the data-binding class for the list_item_month_header layout. It exposes the
 * LinearLayout root and holds the MonthHeaderItem that supplies the header text and an optional
 * body. Inflation runs through ViewDataBinding.inflateInternal, by default with DataBindingUtil's
 * default component.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.arch.list.MonthHeaderItem;

public abstract class MonthHeaderBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    /**
     * Read by the implementation during its binding pass, after its setViewModel stores it.
     */
    protected MonthHeaderItem viewModel;

    protected MonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static MonthHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (MonthHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_month_header, root, attachToRoot, bindingComponent);
    }
}
