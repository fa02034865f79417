/*
 * Holds the image and title views of the cf_category_item layout, along with a CategoryItem slot
 * for subclasses, and inflates that layout through the data-binding framework. The
 * placeholderImage constructor argument is not kept in any field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final ImageView categoryImage;
    public final TextView categoryTitle;
 
    protected CategoryViewModel.CategoryItem mItem;
    /**
     * The views passed in become public final fields, so they are fixed for the life of the
     * binding.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, ImageView placeholderImage, TextView categoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImage = categoryImage;
        this.categoryTitle = categoryTitle;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates cf_category_item into root, or only parents it when
        // attachToRoot is false, and returns the binding cast to this type.
        return (CategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_category_item, root, attachToRoot, component);
    }
}
