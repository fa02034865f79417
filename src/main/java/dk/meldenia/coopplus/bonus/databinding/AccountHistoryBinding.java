/*
 * Binds a bonus history screen to a BonusHistoryListViewModel. The screen has a paged list, a
 * toolbar, a title text and a loader view. The view model is observed in slot 0, and each property
 * change it reports sets one bit in dirtyFlags through onAccountFieldChanged. requestRebind then
 * leads to executeBindings, which takes and clears those bits and refreshes only the views whose
 * masks match. The list shows when it is not empty; when it is empty, either the loader or the
 * title shows, depending on isInProgress. Taps on the toolbar's close action reach onItemClick,
 * and paging goes through AccountActionCallback.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.bonus.BonusBR;
import dk.meldenia.coopplus.bonus.listeners.PositionClickListener;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryAdapter;
import dk.meldenia.coopplus.bonus.history.account.BonusHistoryListViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AccountHistoryBinding extends BonusHistoryBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final BubbleLoadView loadView;
    private AccountActionCallback closeCallback;
    private final View.OnClickListener clickListener;
    /**
     * Pending-work bits are 0x1 for a replaced model or all properties changed, 0x2 for listEmpty,
     * 0x4 for items, 0x8 for prefetchDistance, 0x10 for inProgress and 0x20 for a full rebind.
     * executeBindings adds 0x40 to 0x200 locally. The starting -1 is overwritten by invalidateAll
     * in the constructor.
     */
    private long dirtyFlags = -1;

    public AccountHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a five-slot array, which the casts below read as 0 root layout, 1
        // toolbar, 2 list, 3 title text and 4 loader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setAccount.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.loadView = (BubbleLoadView) bindings[4];
        this.loadView.setTag(null);
        this.list.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Called last, so the first executeBindings runs the 0x20 branch and binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 is in every view-updating mask and so forces a
            // complete refresh on its own.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BonusBR.viewModel == variableId) {
            setAccount((BonusHistoryListViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAccountFieldChanged((BonusHistoryListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each listed property id sets its own bit and returns true so a rebind follows; an unlisted
     * id returns false. _all shares 0x1 with setAccount, so every dependent view refreshes.
     */
    private boolean onAccountFieldChanged(BonusHistoryListViewModel builders, int fieldId) {
        if (fieldId == BonusBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BonusBR.listEmpty) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BonusBR.items) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BonusBR.prefetchDistance) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BonusBR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setAccount(BonusHistoryListViewModel Account) {
        // Moves observation from the previous model to this one, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, Account);
        this.accountItem = Account;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BonusBR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every local keeps its default, so the list shows empty while the title
        // and loader hide.
        BonusHistoryListViewModel accountBonusHistoryViewModel = accountItem;
        int accountPrefetchDistance = 0;
        boolean accountIsListEmpty = false;
        AccountActionCallback accountCloseCallback = null;
        List accountItems = null;
        boolean accountIsInProgress = false;
        boolean notInProgress = false;
        boolean listVisible = false;
        boolean loadViewVisible = false;
        boolean titleVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (accountBonusHistoryViewModel != null) {
                    // callback that loads the next page
                    if (closeCallback == null) {
                        closeCallback = new AccountActionCallback();
                    }
                    accountCloseCallback = closeCallback.bindAccount(accountBonusHistoryViewModel);
                    // read account.getPrefetchDistance()
                    accountPrefetchDistance = accountBonusHistoryViewModel.getPrefetchDistance();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {

                if (accountBonusHistoryViewModel != null) {
                    // read account.isListEmpty()
                    accountIsListEmpty = accountBonusHistoryViewModel.isListEmpty();
                }
                // An empty list sets local bits 0x80 and 0x200 so isInProgress is read below. A
                // non-empty list sets 0x40 and 0x100, which skip that read.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (accountIsListEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                if ((dirtyFlags & 0x23L) != 0) {
                    listVisible = !accountIsListEmpty;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (accountBonusHistoryViewModel != null) {
                    // read account.buildItems()
                    accountItems = accountBonusHistoryViewModel.buildItems();
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            if (accountBonusHistoryViewModel != null) {
                // read account.isInProgress()
                accountIsInProgress = accountBonusHistoryViewModel.isInProgress();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                notInProgress = !accountIsInProgress;
            }
        }
        // For example, an empty list while loading shows the loader and hides the title. An empty
        // list not loading shows the title and hides the loader. A non-empty list hides both.
        if ((dirtyFlags & 0x33L) != 0) {

            if (accountIsListEmpty) {
                loadViewVisible = accountIsInProgress;
            } else {
                loadViewVisible = false;
            }
            if (accountIsListEmpty) {
                titleVisible = notInProgress;
            } else {
                titleVisible = false;
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            ViewUtils.setVisible(this.titleText, titleVisible);
            ViewUtils.setVisible(this.loadView, loadViewVisible);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewUtils.setVisible(this.list, listVisible);
        }
        // Only a full rebind installs the adapter and close listener, since neither depends on the
        // view model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.list.setAdapter(AccountBonusHistoryAdapter.newInstance());
            this.toolbar.setOnClose(this.clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            RecyclerViewUtils.setItems(this.list, accountItems);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With a null model this passes distance 0 and a null callback.
            ViewUtils.addLoadMoreListener(this.list, accountPrefetchDistance, accountCloseCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // True when a model is present; the click position is not consulted.
        boolean viewModeNull = accountItem != null;
        if (viewModeNull) {
            accountItem.openAccountStatements();
        }
    }

    /**
     * Paging callback for the list's load-more listener: invoke asks the bound model for its next
     * page and returns null.
     */
    public static class AccountActionCallback implements Function0<Unit> {
        private BonusHistoryListViewModel account;

        @Override
        public Unit invoke() {
            // Needs a non-null model from bindAccount; executeBindings hands the instance out only
            // in that case.
            account.loadNextPage();
            return null;
        }

        public AccountActionCallback bindAccount(BonusHistoryListViewModel account) {
            this.account = account;
            return account == null ? null : this;
        }
    }
}
