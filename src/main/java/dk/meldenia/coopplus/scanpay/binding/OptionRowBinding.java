/*
 * Binds a LinearLayout of three text views to the selection flags and click listeners declared by
 * CheckoutButtonsBinding. It observes no model: the local field count is 0 and onFieldChange
 * always returns false, so rebinds only follow setter calls. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings then applies only the views those bits
 * reach, and bit 0x80 is the full pass set by invalidateAll.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;

public class OptionRowBinding extends CheckoutButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all four views come from binding tags.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView3;

    /**
     * The bits are 0x1 firstSelected, 0x2 secondClickListener, 0x4 secondSelected, 0x8
     * fourthSelected, 0x10 firstClickListener, 0x20 thirdSelected, 0x40 thirdClickListener and
     * 0x80 full pass.
     */
    private long mDirtyFlags = -1L;
    public OptionRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: the root LinearLayout at 0 and the three text views at 1
        // to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Every setter follows the same order: store the value, set its bit, notify the matching BR
     * id, then request a rebind.
     */
    @Override
    public void setThirdSelected(Boolean ThirdSelected) {
        this.thirdSelected = ThirdSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.thirdSelected);
        super.requestRebind();
    }
    @Override
    public void setFourthSelected(Boolean FourthSelected) {
        this.fourthSelected = FourthSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fourthSelected);
        super.requestRebind();
    }
    @Override
    public void setFirstSelected(Boolean FirstSelected) {
        this.firstSelected = FirstSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstSelected);
        super.requestRebind();
    }
    @Override
    public void setSecondSelected(Boolean SecondSelected) {
        this.secondSelected = SecondSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondSelected);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.thirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.firstSelected == variableId) {
            setFirstSelected((Boolean) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else if (BR.secondSelected == variableId) {
            setSecondSelected((Boolean) variable);
        }
        else if (BR.fourthSelected == variableId) {
            setFourthSelected((Boolean) variable);
        }
        else if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        }
        else if (BR.thirdSelected == variableId) {
            setThirdSelected((Boolean) variable);
        }
        else if (BR.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter called during
            // binding schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean FirstSelected = this.firstSelected;
        View.OnClickListener SecondClickListener = this.secondClickListener;
        Boolean SecondSelected = this.secondSelected;
        Boolean FourthSelected = this.fourthSelected;
        View.OnClickListener FirstClickListener = this.firstClickListener;
        boolean FirstSelectedBoolean = false;
        Boolean ThirdSelected = this.thirdSelected;
        View.OnClickListener ThirdClickListener = this.thirdClickListener;
        boolean SecondSelectedBoolean = false;
        boolean ThirdSelectedBoolean = false;
        boolean FourthSelectedBoolean = false;

        // safeUnbox turns a null flag into false. Each mask is the setter's bit plus 0x80. For
        // example, setFirstSelected(true) sets 0x1, which matches only 0x81, so only the selected
        // state of mboundView3 changes.
        if ((dirtyFlags & 0x81L) != 0) {
                // read Boolean.valueOf(FirstSelected)
                FirstSelectedBoolean = ViewDataBinding.safeUnbox(FirstSelected);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // read Boolean.valueOf(SecondSelected)
                SecondSelectedBoolean = ViewDataBinding.safeUnbox(SecondSelected);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read Boolean.valueOf(FourthSelected)
                FourthSelectedBoolean = ViewDataBinding.safeUnbox(FourthSelected);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // read Boolean.valueOf(ThirdSelected)
                ThirdSelectedBoolean = ViewDataBinding.safeUnbox(ThirdSelected);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView1.setOnClickListener(FirstClickListener);
        }
        // mboundView1 takes its selected state from thirdSelected and mboundView2 from
        // fourthSelected, while their click listeners come from the first and second listener.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setSelected(ThirdSelectedBoolean);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView2.setOnClickListener(SecondClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setSelected(FourthSelectedBoolean);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView3.setOnClickListener(ThirdClickListener);
        }
        // mboundView3 is shown only when secondSelected is true, and its selected state follows
        // firstSelected.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewUtils.setVisible(this.mboundView3, SecondSelectedBoolean);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView3.setSelected(FirstSelectedBoolean);
        }
    }
}
