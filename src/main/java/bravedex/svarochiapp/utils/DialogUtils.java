/*
 * Builds the app's standard alert, message, text-entry, two-option and single-choice dialogs on
 * AlertDialog. Each public method builds a dialog through build, shows it, and only then wires its
 * buttons through onButton or closeOnClick. The buttons need the dialog shown first, because
 * AlertDialog creates its buttons when it is shown. closeOnClick replaces a button's own click
 * handling, so it dismisses the dialog itself before calling the listener and then the optional
 * closeListener.
 */
package bravedex.svarochiapp.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;
import bravedex.svarochiapp.interfaces.IRecyclerViewClickListener;

/**
 * The app's standard dialogs. A button closes its dialog and then calls its listener, if any,
 * with the button's view. An empty title shows no title.
 */
public class DialogUtils {

    /**
     * A question with two answers; a cancelable one can also be closed with back or a touch
     * outside, which calls neither listener.
     */
    public static void showDefaultAlert(Context context, String title, String message, String positiveText, String negativeText,
                                        View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancelable) {
        // The buttons get null listeners here; their real handlers are attached after show(), once
        // the buttons exist.
        AlertDialog dialog = build(context, title, message, cancelable)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .show();
        // Either listener may be null; the button then only closes the dialog.
        onButton(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener, null);
        onButton(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener, null);
    }

    /**
     * As above, with the buttons' text in the given size (sp), for long answers.
     */
    public static void showDefaultAlert(Context context, String title, String message, String positiveText, String negativeText,
                                        View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancelable, float buttonTextSize) {
        AlertDialog dialog = build(context, title, message, cancelable)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .show();
        // onButton returns the button it wired, so its text size can be set in the same statement.
        onButton(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener, null).setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        onButton(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener, null).setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
    }

    /**
     * A message that only its button closes.
     */
    public static void showDefaultAlertMessage(Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        // Delegates with no closeListener.
        showDefaultAlertMessage(context, title, message, buttonText, listener, null);
    }

    /**
     * As above; closeListener is called after listener, once the dialog has closed.
     */
    public static void showDefaultAlertMessage(Context context, String title, String message, String buttonText,
                                               View.OnClickListener listener, View.OnClickListener closeListener) {
        AlertDialog dialog = build(context, title, message, false)
                .setPositiveButton(buttonText, null)
                .show();
        onButton(dialog, AlertDialog.BUTTON_POSITIVE, listener, closeListener);
    }

    /**
     * The button text falls back to the app's "ok" string.
     */
    public static void showDefaultAlertMessage(Context context, String title, String message, View.OnClickListener listener) {
        showDefaultAlertMessage(context, title, message, context.getString(R.string.ok), listener);
    }

    /**
     * The empty title reaches build, which then sets no title.
     */
    public static void showDefaultAlertMessage(Context context, String message, View.OnClickListener listener) {
        showDefaultAlertMessage(context, "", message, context.getString(R.string.ok), listener);
    }

    /**
     * A one-line text field prefilled with text (cursor at its end), taking at most maxLength
     * characters of the given input type. The positive button hands over the text as typed.
     */
    public static AlertDialog showEditTextDialog(Context context, String title, String hint, String text, String positiveText, String negativeText,
                                                 int inputType, int maxLength, final IEditTextDialogClickListener listener) {
        // The field is built in code rather than inflated, so the dialog needs no layout resource.
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        // inputType is ORed onto the text class, so callers pass text flags or variations, such as
        // a password variation, rather than a full class.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        // setFilters replaces any filters the field had, so the length limit is the only one.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setHint(hint);
        editText.setText(text);
        // Uses the field's own length, not text.length(), because the filter also trims prefilled
        // text. For example, a 16-character name with maxLength 10 leaves 10 characters, and a
        // selection at 16 would be out of range.
        editText.setSelection(editText.getText().length());
        // The field is wrapped in a layout so that its 20 dp side margins have layout params to
        // live in.
        LinearLayout layout = new LinearLayout(context);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        layout.addView(editText, params);
        // A null message means no message area, and a non-cancelable dialog can only be closed
        // with its buttons.
        AlertDialog dialog = build(context, title, null, false)
                .setView(layout)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .show();
        // The text is read when the button is pressed, after dismiss; the field still holds what
        // was typed.
        onButton(dialog, AlertDialog.BUTTON_POSITIVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so this method needs a non-null
                // listener.
                listener.onPositiveClick(editText.getText().toString());
            }
        }, null);
        onButton(dialog, AlertDialog.BUTTON_NEGATIVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick();
            }
        }, null);
        // The shown dialog is returned so the caller can still dismiss it or change it.
        return dialog;
    }

    /**
     * Two options one under the other, and a cancel button.
     */
    public static void showAlertMenuOption(Context context, String title, String firstOption, String secondOption,
                                           View.OnClickListener firstListener, View.OnClickListener secondListener, View.OnClickListener cancelListener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        layout.setPadding(margin, 0, margin, 0);
        // Plain buttons stacked vertically serve as the two options, with the dialog's own
        // negative button for cancel.
        Button first = new Button(context);
        first.setText(firstOption);
        layout.addView(first);
        Button second = new Button(context);
        second.setText(secondOption);
        layout.addView(second);
        // Cancelable, so back or a touch outside closes the menu without calling any of the three
        // listeners.
        AlertDialog dialog = build(context, title, null, true)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Custom views get the same close-then-call handling as the dialog's own buttons.
        closeOnClick(dialog, first, firstListener, null);
        closeOnClick(dialog, second, secondListener, null);
        onButton(dialog, AlertDialog.BUTTON_NEGATIVE, cancelListener, null);
    }

    /**
     * A list with the selected option marked; tapping an option closes the list and reports its
     * position.
     */
    public static void showSelectionDialog(Context context, String title, CharSequence[] options, int selectedPosition,
                                           final IRecyclerViewClickListener listener) {
        // A selectedPosition of -1 marks no option; back or a touch outside closes the list
        // without calling the listener.
        build(context, title, null, true)
                .setSingleChoiceItems(options, selectedPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the position is reported, the same order
                        // closeOnClick uses.
                        dialog.dismiss();
                        listener.onItemClick(which);
                    }
                })
                .show();
    }

    /**
     * A null or empty title leaves the title out. A message is left out only when it is null; an
     * empty string still sets one.
     */
    private static AlertDialog.Builder build(Context context, String title, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        return builder;
    }

    /**
     * dialog must already be shown, or getButton has no button to return.
     */
    private static Button onButton(AlertDialog dialog, int which, View.OnClickListener listener, View.OnClickListener closeListener) {
        Button button = dialog.getButton(which);
        closeOnClick(dialog, button, listener, closeListener);
        return button;
    }

    /**
     * Setting the click listener overrides AlertDialog's automatic dismissal, so dismiss is called
     * explicitly. It runs first, so a listener that opens another dialog does so after this one
     * has closed.
     */
    private static void closeOnClick(final AlertDialog dialog, View view, final View.OnClickListener listener, final View.OnClickListener closeListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
                if (closeListener != null) closeListener.onClick(v);
            }
        });
    }
}
