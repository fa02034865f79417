/*
 * Abstract binding for one category row of the bonus overview. It exposes the colour swatch and
 * subtitle views, holds the bound category data for the concrete subclass to read, and inflates
 * the bonus_by_category_item layout into a new binding.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.overview.items.BonusByCategoryData;

public abstract class BonusByCategoryItemBinding extends ViewDataBinding {

    public final View colorView;

    public final TextView subtitleView;

    protected BonusByCategoryData categoryBonus;

    protected BonusByCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.subtitleView = subtitleView;
    }

    /**
     * Delegates to the four-argument overload with the library-wide default component, so callers
     * need not pass one.
     */
    public static BonusByCategoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BonusByCategoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding created for this layout id;
        // attachToRoot decides whether the inflated row is added to root at once.
        return (BonusByCategoryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.bonus.R.layout.bonus_by_category_item, root, attachToRoot, component);
    }
}
