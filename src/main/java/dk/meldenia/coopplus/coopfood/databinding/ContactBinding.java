/*
 * Binds a contact screen to a ContactViewModel: it loads the model's logo into the root image
 * target, passes the model to the included toolbar binding (contactInfo), and sends clicks on
 * three views to chat, e-mail or phone actions. onFieldChange and setContact set bits in
 * dirtyFlags, and executeBindings later updates only the views those bits select. The bits are 0x1
 * for a toolbar binding change, 0x2 for a change to the model on local field 1, 0x4 for the model
 * being set or fully changed, 0x8 for a logo URI change, and 0x10 for a full rebind from
 * invalidateAll.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.contact.ContactViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;

public class ContactBinding extends ContactFormBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  private final View.OnClickListener thirdClickListener;

  @NonNull
  private final ConstraintLayoutImageTarget imageTarget;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x10
   * before any binding runs.
   */
  private long dirtyFlags = -1L;

  public ContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 8 slots: 0 is the root image target, 1 to 3 are tagged views, 4 is the
    // included cf_toolbar binding described by sIncludes, and 5 to 7 are the views that
    // sViewsWithIds maps by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (SummaryBinding) bindings[4], (TextView) bindings[7], (Button) bindings[3]);
    this.titleView.setTag(null);
    this.imageTarget = (ConstraintLayoutImageTarget) bindings[0];
    this.imageTarget.setTag(null);
    this.subtitleView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Each listener carries the id that onItemClick switches on: 3 on actionButton means chat, 1
    // on subtitleView means phone, and 2 on titleView means e-mail.
    this.firstClickListener = new ClickListener(this, 3);
    this.secondClickListener = new ClickListener(this, 1);
    this.thirdClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 16L;
    }
    // The included toolbar binding keeps its own dirty state, so it is invalidated too, and
    // hasPendingBindings checks it for the same reason.
    this.contactInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    if (this.contactInfo.hasPendingBindings())
      return true;
    return false;
  }

  private boolean onToolbarChanged(SummaryBinding ContactToolbar, int fieldId) {
    if (fieldId == FoodCodes.all) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onProductChanged(BasketToolbarViewModel product, int fieldId) {
    if (fieldId == FoodCodes.all) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onContactChanged(ContactViewModel contact, int fieldId) {
    if (fieldId == FoodCodes.all) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == FoodCodes.logoUri) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onToolbarChanged((SummaryBinding)object, fieldId);
      case 1:
        return onProductChanged((BasketToolbarViewModel)object, fieldId);
      case 2:
        return onContactChanged((ContactViewModel)object, fieldId);
    }
    return false;
  }

  public void setContact(@Nullable ContactViewModel contact) {
    // Local field 2 routes this model's whole-object and logoUri changes to onContactChanged,
    // replacing any earlier registration on that id.
    updateRegistration(2, contact);
    this.viewModel = contact;
    synchronized(this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(FoodCodes.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (FoodCodes.viewModel == variableId) {
      setContact((ContactViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set while the views update are kept for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    BasketToolbarViewModel product = this.viewModel;
    Uri productLogoUriAsUri = null;
    BasketToolbarViewModel productVm = null;
    // 0x1e is every bit except the toolbar bit 0x1, so a toolbar-only change skips the model and
    // only runs the included binding at the end.
    if ((dirtyFlags & 0x1eL) != 0L) {
      if ((dirtyFlags & 0x16L) != 0L) {
        productVm = product;
        updateRegistration(1, productVm);
      }
      if ((dirtyFlags & 0x1cL) != 0L && product != null)
        productLogoUriAsUri = product.getLogoUri();
    }
    if ((dirtyFlags & 0x10L) != 0L) {
      this.titleView.setOnClickListener(this.thirdClickListener);
      this.subtitleView.setOnClickListener(this.secondClickListener);
      this.actionButton.setOnClickListener(this.firstClickListener);
    }
    // Example: a logo change sets 0x8; 0x8 & 0x1c is non-zero, so the image reloads, while 0x8 &
    // 0x16 is zero, so the toolbar keeps its model. With no model, a null URI is passed along with
    // the bg_coop_food drawable.
    if ((dirtyFlags & 0x1cL) != 0L)
      PicassoImageLoader.loadInto((ViewGroup)this.imageTarget, productLogoUriAsUri, AppCompatResources.getDrawable(this.imageTarget.getContext(), R.drawable.bg_coop_food));
    if ((dirtyFlags & 0x16L) != 0L)
      this.contactInfo.setViewModel(productVm);
    executeBindingsOn((ViewDataBinding)this.contactInfo);
  }

  /**
   * Each case reads the model at click time and does nothing if none is bound. Ids other than 1 to
   * 3 are ignored, and case 1 leaves the switch to reach the phone call.
   */
  @Override
  public final void onItemClick(int digit, View item) {
    ContactViewModel vm;
    boolean bool;
    switch (digit) {
      default:
        return;
      case 3:
        vm = this.viewModel;
        bool = ((vm != null) ? true : false);
        if (bool)
          vm.onChatClicked();
        return;
      case 2:
        vm = this.viewModel;
        bool = ((vm != null) ? true : false);
        if (bool)
          vm.onEmailClicked();
        return;
      case 1:
        break;
    }
    vm = this.viewModel;
    bool = ((vm != null) ? true : false);
    if (bool)
      vm.onPhoneClicked();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] { "cf_toolbar" }, new int[] { 4 }, new int[] { R.layout.cf_toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contact, 5);
    sViewsWithIds.put(R.id.or, 6);
    sViewsWithIds.put(R.id.webDescription, 7);
  }
}
