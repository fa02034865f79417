/*
 * Base holder for a wine rating layout with review, taste and sales-note texts in a container,
 * plus a WineRating slot that subclasses must fill through setDetails. The static inflate methods
 * create the cf_wine_product_numerical_review layout without a parent.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating;

public abstract class WineProductNumericalReviewBinding extends ViewDataBinding {
    public final TextView reviewText;
    public final TextView tasteText;
    public final TextView salesNoteText;
    public final LinearLayout container;
 
    protected WineRating mItem;
    protected WineProductNumericalReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView reviewText, TextView tasteText, TextView salesNoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.reviewText = reviewText;
        this.tasteText = tasteText;
        this.salesNoteText = salesNoteText;
    }

    public static WineProductNumericalReviewBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component and delegates to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WineProductNumericalReviewBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy itself.
        return (WineProductNumericalReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cf_wine_product_numerical_review, null, false, component);
    }

    public abstract void setDetails(WineRating details);
}
