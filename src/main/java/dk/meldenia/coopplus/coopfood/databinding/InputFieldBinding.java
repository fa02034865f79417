package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * All the variables are boxed and stay null until they are set. label is the only one with a
 * getter, and it returns mLabel as stored, null until assigned.
 */
abstract public class InputFieldBinding extends ViewDataBinding {
  // views
  public final EditText inputField;
  public final TextView inputLabel;
  // variables
  protected Boolean mEnabled;
  protected String mHint;
  protected String mInputValue;
  protected Integer mInputType;
  protected String mLabel;
  protected Integer mMaxLength;

  protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputField
        , TextView inputLabel
        ) {
            super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.inputLabel = inputLabel;
  }
  public abstract void setEnabled(Boolean enabled);
  public abstract void setLabel(String label);
  public String getLabel() {
    return mLabel;
  }
  public abstract void setInputValue(String inputValue);
  public abstract void setMaxLength(Integer maxLength);

  public abstract void setHint(String hint);
  public abstract void setInputType(Integer InputType);
}
