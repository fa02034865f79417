/*
 * Base holder for the main fragment layout's views and its FoodMainViewModel slot. The constructor
 * keeps a subset of the passed views as public fields and links the included toolbar binding as a
 * child, so that the framework treats the toolbar as part of this binding. The messageBannerST,
 * background, scrollView, subtitle and footerIcon arguments are not stored.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.blobs.BlobView;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.LinearLayoutImageTarget;
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel;
import dk.meldenia.coopplus.coopfood.ui.MessageBanner;

public abstract class MainFragmentBinding extends ViewDataBinding {
    public final BlobView blobView;
    public final LinearLayoutImageTarget backgroundTarget;
    public final View footerView;
    public final LinearLayout contentLayout;
    public final MessageBanner messageBanner;
    public final View scrimView;
    /**
     * A nested binding for the included toolbar layout, not a plain view.
     */
    public final SummaryBinding toolbar;
 
    protected FoodMainViewModel mViewModel;
    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MessageBanner messageBanner, ConstraintLayout messageBannerST, BlobView blobView, View background, LinearLayout contentLayout, LinearLayoutImageTarget backgroundTarget, NestedScrollView scrollView, View scrimView, View footerView, TextView subtitle, ImageView footerIcon, SummaryBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBanner = messageBanner;
        this.blobView = blobView;
        this.contentLayout = contentLayout;
        this.backgroundTarget = backgroundTarget;
        this.scrimView = scrimView;
        this.footerView = footerView;
        this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one, so the framework links the included
    // binding to this parent.
    setContainedBinding(this.toolbar);
    }
}
