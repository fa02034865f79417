/*
 * Renders a VerificationViewModel onto a scrolling screen: the background, a title, an optional
 * description, a bitmap, three numbered steps and an optional code text. The model is registered
 * as local field 0, but only a BR._all notification marks it dirty (bit 0x1), and setVerification
 * sets the same bit. Every view is refreshed together whenever 0x1 or the full-pass bit 0x2 is
 * set. The full pass alone also applies the window inset setup to the root.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.NumberedStepView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.verification.VerificationViewModel;

public class VerificationStepsBinding extends VerificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all eight views come from binding tags.
        sViewsWithIds = null;
    }
    private final ScrollView mboundView0;
    private final NumberedStepView stepOne;

    private long mDirtyFlags = -1L;

    public VerificationStepsBinding(DataBindingComponent bindingComponent, View root) {
        // In the mapped slots, 0 is the root ScrollView, 1 and 2 are the title and description
        // text views, 3 is the image, 4 to 6 are the steps and 7 is the code text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VerificationStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.stepOne = (NumberedStepView) bindings[4];
        this.stepOne.setTag(null);
        this.stepTwo = (NumberedStepView) bindings[5];
        this.stepTwo.setTag(null);
        this.stepThree = (NumberedStepView) bindings[6];
        this.stepThree.setTag(null);
        this.textView3 = (TextView) bindings[7];
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final NumberedStepView stepTwo;
    private final NumberedStepView stepThree;
    private final TextView textView3;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-pass bit; it refreshes every view and also runs the inset setup.
            mDirtyFlags = 0x2L;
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

    /**
     * Only BR._all is handled; a notification for any single property returns false and causes no
     * rebind, so the screen updates only when the model reports _all or is set again.
     */
    private boolean onVerificationFieldChanged(VerificationViewModel Verification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVerificationFieldChanged((VerificationViewModel) object, fieldId);
        }
        return false;
    }


    /**
     * Moves the slot-0 listener to the new model and sets 0x1; the change is announced under
     * BR.viewModel, the id that setVariable accepts.
     */
    public void setVerification(VerificationViewModel Verification) {
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setVerification((VerificationViewModel) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerificationViewModel verification = this.verification;
        int VerificationTitleRes = 0;
        Bitmap VerificationImage = null;
        int VerificationStepOne = 0;
        int VerificationStepThree = 0;
        Integer VerificationStatus = null;
        int VerificationStepTwo = 0;
        int VerificationBackground = 0;
        String VerificationStatusText = null;
        boolean VerificationStatusNotNull = false;
        boolean VerificationStatusTextNotNull = false;
        int VerificationStatusInt = 0;

        // Both bits share one mask, so every property is read in a single step. With a null model
        // the resource ids stay 0, the bitmap and the code text stay null, and the description id
        // stays null. The two null checks then hide mboundView2 and textView3, and safeUnbox turns
        // a null description id into 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (verification != null) {
                    // read verification.getTitleResId()
                    VerificationTitleRes = verification.getTitleResId();
                    // read verification.getRestrictionBitmap()
                    VerificationImage = verification.getRestrictionBitmap();
                    // read verification.getDescriptionResId()
                    VerificationStatus = verification.getDescriptionResId();
                    // read verification.getStepThreeResId()
                    VerificationStepThree = verification.getStepThreeResId();
                    // read verification.getStepOneResId()
                    VerificationStepOne = verification.getStepOneResId();
                    // read verification.getStepTwoResId()
                    VerificationStepTwo = verification.getStepTwoResId();
                    // read verification.getBackgroundColorResId()
                    VerificationBackground = verification.getBackgroundColorResId();
                    // read verification.getVerificationCodeText()
                    VerificationStatusText = verification.getVerificationCodeText();
                }


                // read verification.getDescriptionResId() != null
                VerificationStatusNotNull = (VerificationStatus) != (null);
                // read safeUnbox(verification.getStatus())
                VerificationStatusInt = ViewDataBinding.safeUnbox(VerificationStatus);
                // read (verification.getStatusText()) != (null)
                VerificationStatusTextNotNull = (VerificationStatusText) != (null);
        }
        // mboundView2 shows the description through setText(int) and is hidden when that id was
        // null; textView3 is hidden in the same way when the code text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setImageBitmap(VerificationImage);
            ViewUtils.setBackgroundRes(this.mboundView0, VerificationBackground);
            this.mboundView1.setText(VerificationTitleRes);
            this.mboundView2.setText(VerificationStatusInt);
            ViewUtils.setVisible(this.mboundView2, VerificationStatusNotNull);
            this.stepOne.setText(VerificationStepOne);
            this.stepTwo.setText(VerificationStepTwo);
            this.stepThree.setText(VerificationStepThree);
            TextViewBindingAdapter.setText(this.textView3, VerificationStatusText);
            ViewUtils.setVisible(this.textView3, VerificationStatusTextNotNull);
        }
        // The inset setup runs only on the full pass, not when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.mboundView0, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false);
        }
    }
}
