/*
 * Shows a WineRating in three text views: the rating text goes into reviewText, the label into
 * tasteText and the name into salesNoteText. tasteText is shown only when getHasLabel is true, and
 * salesNoteText only when getHasName is true. Nothing is observed: setDetails sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings applies every value whenever either bit is set.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductDetailsInfoBinding extends WineProductNumericalReviewBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;

	private long dirtyFlags = -1L;

	static {
		INCLUDES = null;
		VIEW_ID_MAP = null;
	}

	public ProductDetailsInfoBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
	}

	private ProductDetailsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are no observable fields, hence the 0 here and an onFieldChange that always
		// returns false.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
			, (TextView) bindings[2]
			, (TextView) bindings[3]
			, (TextView) bindings[1]);

		this.container.setTag(null);
		this.reviewText.setTag(null);
		this.tasteText.setTag(null);
		this.salesNoteText.setTag(null);

		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setDetails(WineRating details) {
		// The object is only stored, not registered for observation, so changes made inside it
		// appear only after setDetails is called again.
		this.mItem = details;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(dk.meldenia.coopplus.coopfood.BR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (dk.meldenia.coopplus.coopfood.BR.viewModel == variableId) {
			setDetails((WineRating) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copy and reset under the lock, so a setDetails call made during binding leaves its bit
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		WineRating item = this.mItem;
		boolean itemHasSalesNote = false;
		java.lang.String itemReview = null;
		boolean itemHasTaste = false;
		java.lang.String itemSalesNote = null;
		java.lang.String itemTaste = null;

		// 0x3 means setDetails, a full rebind, or both, and each leads to the same full update. A
		// null item leaves all three texts null and hides the two optional views. reviewText keeps
		// whatever visibility it has, since nothing here sets it.
		if ((dirtyFlags & 0x3L) != 0) {


					if (item != null) {
						// read item.review
						itemReview = item.getRatingText();
						// read item.hasTaste
						itemHasTaste = item.getHasLabel();
						// read item.hasSalesNote
						itemHasSalesNote = item.getHasName();
						// read item.salesNote
						itemSalesNote = item.getName();
						// read item.taste
						itemTaste = item.getLabel();
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.reviewText, itemReview);
			TextViewBindingAdapter.setText(this.tasteText, itemTaste);
			ViewUtils.setVisible(this.tasteText, itemHasTaste);
			TextViewBindingAdapter.setText(this.salesNoteText, itemSalesNote);
			ViewUtils.setVisible(this.salesNoteText, itemHasSalesNote);
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x2 over the initial -1, so the first pass is the full update.
			dirtyFlags = 0x2L;
		}
		requestRebind();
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
}
