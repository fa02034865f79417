/*
 * Holds the view references for a campaign inspiration list bound to a CampaignListViewModel: a
 * loading view, a RecyclerView, an empty-state card and a summary footer. The two included
 * bindings are registered as contained, and a subclass supplies them.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class InspirationBaseBinding extends ViewDataBinding {
    /**
     * Set by subclasses as the model the list's expressions read.
     */
    protected CampaignListViewModel mInspiration;
    public final BubbleLoadView bubbleView;
    public final RecyclerView recyclerView;
    public final ImageTextCardBinding emptyState;
    public final SummaryBinding footerBinding;

    protected InspirationBaseBinding(Object bindingComponent, View root,
            int localFieldCount, BubbleLoadView bubbleView, RecyclerView recyclerView,
            ImageTextCardBinding emptyState,
            SummaryBinding summaryBinding) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleView = bubbleView;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        // The empty-state card and the footer are included layouts, so both are registered as
        // contained bindings.
        setContainedBinding(this.emptyState);
        this.footerBinding = summaryBinding;
        setContainedBinding(this.footerBinding);
    }
}
