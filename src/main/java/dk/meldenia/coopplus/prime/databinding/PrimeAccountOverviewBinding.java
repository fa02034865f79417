/*
 * Declares an abstract data-binding base for an account overview screen. It holds public final
 * references to the screen's views and a protected PrimeAccountViewModel slot for a subclass to
 * fill. The constructor passes the binding component, the root view and the observed-field count
 * to ViewDataBinding, then stores the views it was given.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModel;

public abstract class PrimeAccountOverviewBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final MoneyTextView balanceText;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final TextView footerText;
    public final ConstraintLayout headerLayout;
    public final FrameLayout loadingContainer;
    /**
     * Protected so that subclass binding code can set it and read it during rebinds; it starts out
     * null.
     */
    protected PrimeAccountViewModel mViewModel;
    public final Button primaryButton;
    public final SwipeRefreshLayout refreshLayout;
    public final Button secondaryButton;
    public final TextView statusText;
    public final TextView subtitleText;
    public final Button topUpButton;
    public final RecyclerView transactionList;
    public final Button transferButton;
    public final TextView titleText;

    /**
     * The views arrive already looked up and are assigned as given, with no null checks, so a
     * caller must pass them in exactly this parameter order.
     */
    protected PrimeAccountOverviewBinding(Object component, View root, int localFieldCount, FrameLayout loadingContainer, Button primaryButton, Button secondaryButton, MoneyTextView balanceText, LinearLayout bottomLayout, TextView bottomText, TextView titleText, ConstraintLayout headerLayout, TextView subtitleText, TextView detailText, TextView footerText, ConstraintLayout contentLayout, RecyclerView transactionList, TextView emptyTitleText, TextView emptyText, LinearLayout actionsLayout, Button transferButton, Button topUpButton, TextView statusText, ConstraintLayout cardLayout, ImageView cardImage, TextView cardTitleText, TextView cardSubtitleText, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView) {
        // localFieldCount tells ViewDataBinding how many observed objects the subclass will
        // register.
        super(component, root, localFieldCount);
        this.loadingContainer = loadingContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.balanceText = balanceText;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.transactionList = transactionList;
        this.emptyText = emptyText;
        this.actionsLayout = actionsLayout;
        this.transferButton = transferButton;
        this.topUpButton = topUpButton;
        this.statusText = statusText;
        this.cardLayout = cardLayout;
        this.refreshLayout = refreshLayout;
    }
}
