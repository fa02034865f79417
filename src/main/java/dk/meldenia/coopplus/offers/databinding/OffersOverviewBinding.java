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

/**
 * Abstract base holding view references for the offers overview layout. All fields are assigned
 * once in the constructor and never change. viewModel is left for the binding subclass to set and
 * bind.
 */
public abstract class OffersOverviewBinding extends ViewDataBinding {

    public final RecyclerView offersList;
    public final LinearLayout container;
    public final TextSwitcher titleSwitcher;
    public final FrameLayout progressContainer;
    public final Button actionButton;
    public final TextView emptyText;
    public final RecyclerView secondaryList;

    protected ActivableOffersViewModel viewModel;

    /**
     * Arguments must come in the layout's view order, because subclasses pass them straight from
     * the mapped view array.
     */
    protected OffersOverviewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView offersList, LinearLayout container, TextSwitcher titleSwitcher,
    		FrameLayout progressContainer, Guideline buttonContainer, Button actionButton, TextView emptyText, RecyclerView secondaryList)
    {
    	super(bindingComponent, root, localFieldCount);
        this.offersList = offersList;
        this.container = container;
        this.titleSwitcher = titleSwitcher;
        this.progressContainer = progressContainer;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.secondaryList = secondaryList;
    }
}
