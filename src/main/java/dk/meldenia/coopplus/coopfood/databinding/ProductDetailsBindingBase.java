/*
 * Abstract base for product-detail bindings. It keeps the container layout as a public field and
 * stores the product configuration and the expanded flag, whose setters each subclass implements.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;

public abstract class ProductDetailsBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    protected WineInformationConfig product;

    /**
     * Boxed, so it stays null until its setter is called.
     */
    protected Boolean expanded;

    protected ProductDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setProduct(@Nullable WineInformationConfig details);

    public abstract void setExpanded(@Nullable Boolean expanded);
}
