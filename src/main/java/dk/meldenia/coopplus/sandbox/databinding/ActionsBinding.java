/*
 * Binds a four-button layout: the constructor maps the root and buttons, then marks a full rebind.
 * The first executeBindings pass applies insets to the root and attaches one IndexedClickListener
 * per button. Each listener calls back into onItemClick with its own index, and onItemClick turns
 * that index into a navigation call on the current view model. setViewModel stores the view model
 * and registers it as observed field 0, so changes arrive through onFieldChange. The dirty flags
 * link these methods: setters and change callbacks set bits under the lock, and executeBindings
 * reads and clears them.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.sandbox.clicks.IndexedClickListener;

public class ActionsBinding extends ActionsBaseBinding implements IndexedClickListener.ItemClickHandler {

	/**
	 * Null because this layout has no included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because every view is found through its binding tag, not through an extra id table.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout mRoot;

	/**
	 * The four listeners are created once in the constructor and only attached during a full
	 * rebind.
	 */
	private final View.OnClickListener primaryClickListener;

	private final View.OnClickListener quaternaryClickListener;

	private final View.OnClickListener secondaryClickListener;

	private final View.OnClickListener tertiaryClickListener;

	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActionsBinding(DataBindingComponent bindingComponent, View root) {
		// The five slots are the root (0) and the four buttons (1 to 4).
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves observed field id 0 for the view model. Slot order
		// differs from button order: primary is slot 3, secondary 1, tertiary 2, quaternary 4.
		super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[4]
        );
		this.mRoot = (LinearLayout) bindings[0];
		// Tags are cleared once the views have been mapped.
		this.mRoot.setTag(null);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.tertiaryButton.setTag(null);
		this.quaternaryButton.setTag(null);
		setRootTag(root);
		// Each index must match a case in onItemClick. For example, the primary button passes 3,
		// which calls navigateToFirst.
		this.primaryClickListener = new IndexedClickListener(this, 3);
		this.quaternaryClickListener = new IndexedClickListener(this, 4);
		this.secondaryClickListener = new IndexedClickListener(this, 1);
		this.tertiaryClickListener = new IndexedClickListener(this, 2);
		// Sets the dirty flags to 0x2, so the first executeBindings attaches the listeners.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and reset under the lock, so a bit set after this point starts
		// another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			// Only the full-rebind bit does work here. A view model change (0x1) alone clears
			// without touching views, because clicks read viewModel when they happen.
			if ((dirtyFlags & 0x2L) != 0) {
					// Of the boolean flags, only the third is true.
					dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.mRoot, false, false, true, false, false, false, false, false,
					false, false, false, false, false, false, false, false, false);
					this.primaryButton.setOnClickListener(this.primaryClickListener);
					this.secondaryButton.setOnClickListener(this.secondaryClickListener);
					this.tertiaryButton.setOnClickListener(this.tertiaryClickListener);
					this.quaternaryButton.setOnClickListener(this.quaternaryClickListener);
			}
	}

    // index identifies the clicked button, as passed to its IndexedClickListener
    @Override
    public final void onItemClick(int index, View view) {
        // An index outside 1 to 4 does nothing. In every case, a null view model makes the click a
        // no-op.
        switch (index) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
        
        
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToSecond();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull1 = false;
        
        
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.navigateToThird();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull2 = false;
        
        
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.navigateToFirst();
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull3 = false;
        
        
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel.navigateToFourth();
                }
                break;
            }
        }
    }

	/**
	 * True from construction, because the flags start at -1, until executeBindings clears them.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return (mDirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning 2 rather than OR-ing it in drops a pending 0x1 bit, which the full rebind
			// covers.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Id 0 is the registration made by setViewModel. No other id is registered, so it returns
		// false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel ViewModel, int fieldId) {
		// Only DEFAULT_ID marks the binding dirty and returns true. Any other field id is ignored.
		if (fieldId == dk.meldenia.coopplus.sandbox.SandboxConstants.DEFAULT_ID) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		    // Returns false for any id other than TEST_ID, which tells the caller this layout has
		    // no such variable.
		    if (dk.meldenia.coopplus.sandbox.SandboxConstants.TEST_ID == variableId) {
		        setViewModel((dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel) variable);
		    }
		    else {
		        variableSet = false;
		    }
		    return variableSet;
	}

	public void setViewModel(dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel ViewModel) {
		// Registration comes before the assignment, so observation moves from the old view model
		// to the new one.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(dk.meldenia.coopplus.sandbox.SandboxConstants.TEST_ID);
		super.requestRebind();
	}

}
