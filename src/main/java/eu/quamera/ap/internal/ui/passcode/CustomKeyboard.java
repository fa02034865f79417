/*
 * Number-pad view that inflates the keypad layout into itself and binds ten digit buttons and two
 * action buttons. Every click goes through dispatchKey, which gives haptic feedback and forwards a
 * key code and character to the single registered KeyboardListener. Digits send codes 7 to 16 with
 * the characters '0' to '9'. The left and right action keys send codes 1 and 2 with the static
 * leftActionChar and rightActionChar. The setters later change the buttons' visibility and enabled
 * state; they need bindViews to have run first, which the constructor ensures.
 */
package eu.quamera.ap.internal.ui.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.quamera.ap.R;

/**
 * A keyboard with the digits 0-9 and a left and a right action key.
 */
public final class CustomKeyboard extends LinearLayout {

    private final int mode;
    /**
     * Character sent by the left action key. Because it is static, a change affects every keyboard
     * instance. The default 0 cannot clash with the digit characters.
     */
    public static char leftActionChar = 0;
    /**
     * 65535 is Character.MAX_VALUE. It is the character sent by the right action key and, like
     * leftActionChar, is shared by all instances.
     */
    public static char rightActionChar = 65535;
    private View rootView;

    private KeyboardListener onKeyboardEventListener;

    /**
     * These four flags are applied to the buttons only in bindViews. The setEnable methods change
     * the buttons without updating the enabled flags, while the hidden setters do store their
     * value.
     */
    private boolean leftActionEnabled = true;
    private boolean rightActionEnabled = true;
    private boolean leftActionHidden = false;
    private boolean rightActionHidden = false;

    private Button digitButton0;
    private Button digitButton1;
    private Button digitButton2;
    private Button digitButton3;
    private Button digitButton4;
    private Button digitButton5;
    private Button digitButton6;
    private Button digitButton7;
    private Button digitButton8;
    private Button digitButton9;

    private Button leftActionButton;
    private Button rightActionButton;

    public CustomKeyboard(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        mode = 1;

        final boolean isInEditMode = isInEditMode();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with a non-null parent attaches the layout and returns the parent. In both
        // branches, therefore, rootView is this view and the keypad becomes its children.
        rootView = (isInEditMode) ? inflater.inflate(R.layout.ui_keyboard, this)
                                  : inflater.inflate(R.layout.ui_keyboard, this, true);

        // Must come after inflation, since bindViews looks the buttons up inside rootView.
        bindViews();
    }

    private void bindViews() {
        digitButton0 = (Button) rootView.findViewById(R.id.keyboardButton0);
        digitButton1 = (Button) rootView.findViewById(R.id.keyboardButton1);
        digitButton2 = (Button) rootView.findViewById(R.id.keyboardButton2);
        digitButton3 = (Button) rootView.findViewById(R.id.keyboardButton3);
        digitButton4 = (Button) rootView.findViewById(R.id.keyboardButton4);
        digitButton5 = (Button) rootView.findViewById(R.id.keyboardButton5);
        digitButton6 = (Button) rootView.findViewById(R.id.keyboardButton6);
        digitButton7 = (Button) rootView.findViewById(R.id.keyboardButton7);
        digitButton8 = (Button) rootView.findViewById(R.id.keyboardButton8);
        digitButton9 = (Button) rootView.findViewById(R.id.keyboardButton9);
        leftActionButton = (Button) rootView.findViewById(R.id.keyboardButtonLeftAction);
        rightActionButton = (Button) rootView.findViewById(R.id.keyboardButtonRightAction);

        // Applies the default flag values (enabled, visible) now that the buttons exist; calling
        // these setters earlier would reach null buttons.
        setEnableLeftActionKey(leftActionEnabled);
        setEnableRightActionKey(rightActionEnabled);
        setLeftActionHidden(leftActionHidden);
        setRightActionHidden(rightActionHidden);

        digitButton0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Codes 7 to 16 match KeyEvent.KEYCODE_0 to KEYCODE_9, so digit d is sent as code
                // 7 + d; for example, '4' is sent as 11.
                dispatchKey(7, '0', v);
            }
        });

        digitButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(8, '1', v);
            }
        });

        digitButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(9, '2', v);
            }
        });

        digitButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(10, '3', v);
            }
        });

        digitButton4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(11, '4', v);
            }
        });

        digitButton5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(12, '5', v);
            }
        });

        digitButton6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(13, '6', v);
            }
        });

        digitButton7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(14, '7', v);
            }
        });

        digitButton8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(15, '8', v);
            }
        });

        digitButton9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(16, '9', v);
            }
        });

        leftActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Codes 1 and 2 match KeyEvent.KEYCODE_SOFT_LEFT and KEYCODE_SOFT_RIGHT. The
                // character is read from the static field at click time, so later changes take
                // effect without rebinding.
                dispatchKey(1, leftActionChar, v);
            }
        });

        rightActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dispatchKey(2, rightActionChar, v);
            }
        });

    }

    /**
     * Returns true only when a listener received the key; the click handlers ignore the result.
     */
    private boolean dispatchKey(final int keyCode, final char input, final View view) {
        // Constant 1 is HapticFeedbackConstants.VIRTUAL_KEY. It fires on every press, even when no
        // listener is set and the key is dropped.
        view.performHapticFeedback(1);
        if (onKeyboardEventListener != null) {
            onKeyboardEventListener.onKey(keyCode, input);
            return true;
        }
        return false;
    }

    public void setLeftActionHidden(final boolean leftActionHidden) {
        this.leftActionHidden = leftActionHidden;

        // Uses GONE rather than INVISIBLE, so the hidden key takes up no room in the layout.
        leftActionButton.setVisibility((leftActionHidden) ? View.GONE : View.VISIBLE);

    }

    /**
     * Shows or hides the right action key
     *
     * @param rightActionHidden true to hide the key
     */
    public void setRightActionHidden(final boolean rightActionHidden) {
        this.rightActionHidden = rightActionHidden;

        rightActionButton.setVisibility((rightActionHidden) ? View.GONE : View.VISIBLE);
    }

    public KeyboardListener getOnKeyboardEventListener() {
        return onKeyboardEventListener;
    }

    /**
     * Enable/Disable all the keys
     *
     * @param enabled status of keys
     */
    public void setEnableAllButtons(final boolean enabled) {
        // Applies one state to all twelve keys. Visibility is left unchanged, so hidden keys stay
        // hidden.
        setEnableDigitButtons(enabled);
        setEnableLeftActionKey(enabled);
        setEnableRightActionKey(enabled);
    }

    public void setEnableDigitButtons(final boolean enabled) {
        digitButton0.setEnabled(enabled);
        digitButton1.setEnabled(enabled);
        digitButton2.setEnabled(enabled);
        digitButton3.setEnabled(enabled);
        digitButton4.setEnabled(enabled);
        digitButton5.setEnabled(enabled);
        digitButton6.setEnabled(enabled);
        digitButton7.setEnabled(enabled);
        digitButton8.setEnabled(enabled);
        digitButton9.setEnabled(enabled);
    }

    public void setEnableLeftActionKey(final boolean enabled) {
        leftActionButton.setEnabled(enabled);
    }

    public void setEnableRightActionKey(final boolean enabled) {
        rightActionButton.setEnabled(enabled);
    }

    /**
     * Only one listener is kept, and a new one replaces the old. Passing null stops key delivery,
     * but haptic feedback still fires.
     */
    public void setOnKeyboardEventListener(final KeyboardListener onKeyboardEventListener) {
        this.onKeyboardEventListener = onKeyboardEventListener;
    }

    /**
     * Sets a custom text for the right action key
     *
     * @param textRes text resource for the new text
     */
    public void setRightActionKeyText(final int textRes) {
        rightActionButton.setText(textRes);
    }

    /**
     * Sets a custom text for the right action key
     *
     * @param text the new text for the button
     */
    public void setRightActionKeyText(final String text) {
        rightActionButton.setText(text);
    }

    /**
     * Package-private, so only classes in this package can implement it for
     * setOnKeyboardEventListener.
     */
    interface KeyboardListener {

        /**
         * key is the code from dispatchKey (1, 2 or 7 to 16), and input is the matching character.
         */
        void onKey(int key, char input);
    }
}
