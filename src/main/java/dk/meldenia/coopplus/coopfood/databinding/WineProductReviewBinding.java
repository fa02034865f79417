/*
 * Abstract base for the graphical wine review layout. It holds a DrawableListView, a container and
 * two text views plus the WineRating being shown, and leaves setViewModel to the concrete
 * subclass. Inflation goes through the data binding library with the layout
 * cf_wine_product_graphical_review.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WineProductReviewBinding extends ViewDataBinding {
    @NonNull
    public final dk.meldenia.coopplus.coopfood.ui.DrawableListView listView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Protected so the concrete binding can read it during its binding pass.
     */
    protected dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating viewModel;

    protected WineProductReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , dk.meldenia.coopplus.coopfood.ui.DrawableListView listView
        , android.widget.LinearLayout container
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating ViewModel);

    @NonNull
    public static WineProductReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WineProductReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned binding's root to a view hierarchy itself.
        return (WineProductReviewBinding)ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.coopfood.R.layout.cf_wine_product_graphical_review, null, false, bindingComponent);
    }
}
