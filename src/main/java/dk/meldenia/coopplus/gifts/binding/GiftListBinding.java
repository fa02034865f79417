/*
 * Holds direct references to a list screen's loading view, title view and recycler view, assigned
 * once by the constructor from views that a subclass supplies. It also keeps a slot for the list
 * view model that a subclass binds.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardListViewModel;

public abstract class GiftListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final BubbleLoadView bubbleLoadView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected RewardListViewModel listViewModel;

    protected GiftListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull BubbleLoadView bubbleLoadView
            , @NonNull TextView titleView
            , @Nullable Guideline lowerGuideline
            , @NonNull RecyclerView recyclerView) {
        // The base constructor has to run first, so the view fields are only stored after
        // ViewDataBinding has taken the root and set up its observable slots.
        super(bindingComponent, root, localFieldCount);
        this.bubbleLoadView = bubbleLoadView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
