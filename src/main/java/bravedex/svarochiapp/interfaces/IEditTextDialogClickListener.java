package bravedex.svarochiapp.interfaces;

/**
 * Receives the buttons of a dialog with one text field: the positive button with the text typed.
 */
public interface IEditTextDialogClickListener {
    void onPositiveClick(String text);

    void onNegativeClick();
}
