/*
 * Connects the edit item layout's thirteen mapped views to a ShoppingListEditViewModel.
 * executeBindings copies the product name, the offer button's label and visibility, and the
 * category selection from the model into the views. A text watcher, a shared spinner listener and
 * four click listeners carry user input back. A bitmask in mDirtyFlags records what needs
 * rebinding: bit 0x1 is set by a new or changed view model and bit 0x2 by invalidateAll.
 * executeBindings takes and clears that mask under the lock before it reads anything. Listeners
 * are attached only on a pass with 0x2 set, which the constructor's invalidateAll provides.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditViewModel;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;

/**
 * Binds shopping_list_edit_item_screen. The view model is observed, so every property it notifies
 * rebinds the name field and the offer button. The name field and the category spinner write back
 * into the view model (two-way), the unit and quantity spinners too; the fragment sets the spinner
 * adapters and selections.
 */
public class ShoppingListEditItemBindingImpl extends ShoppingListEditBinding2 implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final EditText nameInput;
  @NonNull
  private final Button saveButton;
  @NonNull
  private final Button deleteButton;
  @NonNull
  private final Button addCategoryButton;
  @NonNull
  private final Button offerButton;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  // Two-way: typed text goes to viewModel.productName.
  private final TextWatcher nameInputListener = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
      // With no view model bound, typed text stays only in the field and is not stored anywhere.
      ShoppingListEditViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setProductName(s.toString());
      }
    }
  };

  // Two-way: a picked position goes to the matching selected*Position of the view model.
  private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ShoppingListEditViewModel viewModel = mViewModel;
      if (viewModel == null) {
        return;
      }
      // One listener is shared by three spinners, so the source is found by comparing the parent
      // to each field. A parent that matches none of them is ignored.
      if (parent == categorySpinner) {
        viewModel.setSelectedCategoryPosition(position);
      } else if (parent == unitSpinner) {
        viewModel.setSelectedUnitTypePosition(position);
      } else if (parent == quantitySpinner) {
        viewModel.setSelectedQuantityPosition(position);
      }
    }

    // When a spinner has no selection, the view model keeps its last position.
    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
  };

  public ShoppingListEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the number of views mapped from the layout, bindings[0] to bindings[12]. The private
    // constructor below casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ShoppingListEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: slot 0, in which setViewModel registers the
    // view model.
    super(bindingComponent, root, 1,
        (LinearLayout) bindings[1],
        (ImageView) bindings[2],
        (Spinner) bindings[3],
        (Spinner) bindings[4],
        (Spinner) bindings[5],
        (Spinner) bindings[6],
        (ImageButton) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.imageView.setTag(null);
    this.categorySpinner.setTag(null);
    this.unitSpinner.setTag(null);
    this.storeSpinner.setTag(null);
    this.quantitySpinner.setTag(null);
    this.backButton.setTag(null);
    this.nameInput = (EditText) bindings[8];
    this.nameInput.setTag(null);
    this.saveButton = (Button) bindings[9];
    this.saveButton.setTag(null);
    this.deleteButton = (Button) bindings[10];
    this.deleteButton.setTag(null);
    this.addCategoryButton = (Button) bindings[11];
    this.addCategoryButton.setTag(null);
    this.offerButton = (Button) bindings[12];
    this.offerButton.setTag(null);
    // Stores this binding on the root view so the data-binding library can find it from the view
    // later.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback4 = new ClickListener(this, 4);
    // Sets the 0x2 bit, so the first executeBindings attaches all listeners and fills the views
    // even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, since every check
      // for 0x3 also passes on 0x2 alone.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set: from setViewModel, a model change or invalidateAll until the next
    // executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 534 is handled; false tells the caller that this layout has no such variable. A
    // non-null object of another type passed under that id fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ShoppingListEditViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShoppingListEditViewModel viewModel) {
    // Moves observation from the old view model to the new one in local slot 0, so its later
    // change reports arrive in onFieldChange.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The binding is itself observable, so observers of its viewModel property hear of the swap.
    // requestRebind then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any property the view model notifies marks the bindings dirty.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // True tells the library that a rebind is due. The field id is not checked, so even a
      // property the layout never shows rebinds all views.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step, so a change flagged while the views are
      // being updated stays set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShoppingListEditViewModel viewModel = mViewModel;
    String viewModelProductName = null;
    String viewModelOfferButtonLabel = null;
    boolean viewModelHasOffer = false;

    // With no view model the defaults hold: the name field is emptied, the offer label becomes
    // null and the button is hidden. For example, setViewModel(null) sets 0x1, these reads are
    // skipped, and the field then shows empty text.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // read viewModel.productName
      viewModelProductName = viewModel.getProductName();
      // read viewModel.offerButtonLabel
      viewModelOfferButtonLabel = viewModel.getOfferButtonLabel();
      // read viewModel.isOfferItem || viewModel.isPossibleOffer
      viewModelHasOffer = viewModel.isOfferItem() || viewModel.isPossibleOffer();
    }
    // Only a pass with 0x2, from invalidateAll, attaches listeners. A plain view model change
    // (0x1) leaves them as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.saveButton.setOnClickListener(mCallback1);
      this.deleteButton.setOnClickListener(mCallback2);
      this.addCategoryButton.setOnClickListener(mCallback3);
      this.offerButton.setOnClickListener(mCallback4);
      this.nameInput.addTextChangedListener(nameInputListener);
      this.categorySpinner.setOnItemSelectedListener(spinnerListener);
      this.unitSpinner.setOnItemSelectedListener(spinnerListener);
      this.quantitySpinner.setOnItemSelectedListener(spinnerListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Text is only set when it differs, so typing does not move the cursor.
      String current = this.nameInput.getText().toString();
      // A null name is shown as the empty string. The comparison below also stops a loop: setText
      // would fire nameInputListener, which would write the same name back and report another
      // change.
      String text = viewModelProductName == null ? "" : viewModelProductName;
      if (!current.equals(text)) {
        this.nameInput.setText(text);
      }
      this.offerButton.setText(viewModelOfferButtonLabel);
      this.offerButton.setVisibility(viewModelHasOffer ? View.VISIBLE : View.GONE);
      // The range check skips a position the spinner cannot hold. With no adapter set, getCount()
      // is 0, so a saved position 2 is not applied, and -1 is never applied.
      if (viewModel != null && viewModel.getSelectedCategoryPosition() >= 0
          && viewModel.getSelectedCategoryPosition() < this.categorySpinner.getCount()) {
        this.categorySpinner.setSelection(viewModel.getSelectedCategoryPosition());
      }
    }
  }

  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // Clicks made before a view model is set do nothing.
    ShoppingListEditViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // sourceId is the number each ClickListener was given in the constructor: 1 save, 2 delete, 3
    // add category, 4 offer. Any other id is ignored.
    switch (sourceId) {
      case 1: {
        viewModel.saveItem();
        break;
      }
      case 2: {
        viewModel.confirmDelete();
        break;
      }
      case 3: {
        viewModel.showAddCategoryDialog();
        break;
      }
      case 4: {
        viewModel.openOffer();
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
