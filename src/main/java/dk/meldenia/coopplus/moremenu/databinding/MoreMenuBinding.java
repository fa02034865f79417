/*
 * Holds the views of the more-menu layout that callers use directly, plus the binding of the
 * included member-info section. A concrete subclass finds these views in the inflated layout and
 * passes them to the constructor. That subclass also writes the protected viewModel field, which
 * its binding passes read.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuOverview;

public abstract class MoreMenuBinding extends ViewDataBinding {

    public final Button actionButton;
    public final OverviewBinding memberInfo;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    protected MoreMenuBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, OverviewBinding memberInfo, RecyclerView recyclerView, NestedScrollView moreMenuScrollView, ConstraintLayout rootLayout, ToolbarView toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.memberInfo = memberInfo;
        // Marks the included member-info binding as contained in this one.
        setContainedBinding(memberInfo);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    protected MoreMenuOverview viewModel;

}
