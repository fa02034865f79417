package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * All the variables are boxed and stay null until they are set. text is the only one with a
 * getter, and it returns the text as stored, null until assigned.
 */
abstract public class InputFieldBinding extends ViewDataBinding {
  // views
  public final EditText inputField;
  public final TextView inputLabel;
  // variables
  protected Boolean disabled;
  protected String hint;
  protected String text;
  protected Integer inputType;
  protected String title;
  protected Integer maxLength;

  protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputField
        , TextView inputLabel
        ) {
            super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.inputLabel = inputLabel;
  }
  public abstract void setDisabled(Boolean disabled);
  public abstract void setTitle(String title);
  public String getText() {
    return text;
  }
  public abstract void setText(String text);
  public abstract void setMaxLength(Integer maxLength);

  public abstract void setHint(String hint);
  public abstract void setInputType(Integer InputType);
}
