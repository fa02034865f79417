/*
 * Abstract binding for the offers overview screen. Its public final fields expose two
 * RecyclerViews (activated offers and the offer list), an info LinearLayout, a TextSwitcher for
 * the activated-offers header, a FrameLayout animation layer, a Guideline, an action button and a
 * status label. It holds an ActivableOffersViewModel for a subclass to bind. Having no inflate
 * methods, it is created only through a subclass constructor that passes the views in parameter
 * order.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel;

public abstract class OffersOverviewBinding extends ViewDataBinding {

    public final RecyclerView activatedOfferList;
    public final LinearLayout infoLayout;
    public final TextSwitcher activatedOffersHeaderSwitcher;
    public final FrameLayout animationLayer;
    public final Guideline centerGuide;
    public final Button actionButton;
    public final TextView statusLabel;
    public final RecyclerView offerList;

    /**
     * Never assigned in this class; it stays null until a subclass sets it.
     */
    protected ActivableOffersViewModel viewModel;

    protected OffersOverviewBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView activatedOfferList, LinearLayout infoLayout, TextSwitcher activatedOffersHeaderSwitcher,
            FrameLayout animationLayer, Guideline centerGuide, Button actionButton, TextView statusLabel,
            RecyclerView offerList) {
        // localFieldCount is the number of observable slots the subclass can register through the
        // data-binding base class.
        super(bindingComponent, root, localFieldCount);
        this.activatedOfferList = activatedOfferList;
        this.infoLayout = infoLayout;
        this.activatedOffersHeaderSwitcher = activatedOffersHeaderSwitcher;
        this.animationLayer = animationLayer;
        this.centerGuide = centerGuide;
        this.actionButton = actionButton;
        this.statusLabel = statusLabel;
        this.offerList = offerList;
    }
}
