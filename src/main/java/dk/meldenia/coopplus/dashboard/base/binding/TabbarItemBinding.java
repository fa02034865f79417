/*
 * Abstract binding for the tab bar item layout, holding the bound TabItem and its two text views.
 * The inflate methods inflate tabbar_item through the data binding library and cast the result.
 * DashboardDataBinderMapper returns a TabbarItemBindingImpl for that layout.
 */
package dk.meldenia.coopplus.dashboard.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.dashboard.base.R;
import dk.meldenia.coopplus.dashboard.base.tabbar.TabItem;

public abstract class TabbarItemBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setItem; executeBindings reads it and so does a click.
     */
    protected TabItem item;

    public final TextView labelView;

    public final TextView countView;

    protected TabbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.countView = countView;
    }

    public static TabbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabbarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object _bindingComponent) {
        // The cast throws ClassCastException if the inflated layout is not bound to a
        // TabbarItemBinding.
        return (TabbarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tabbar_item, root, attachToRoot, _bindingComponent);
    }
}
