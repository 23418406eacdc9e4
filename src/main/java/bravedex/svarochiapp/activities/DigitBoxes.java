package bravedex.svarochiapp.activities;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * One-digit boxes read together as one code (the OTP and secret code screens). A digit typed moves
 * on to the next box; delete in an empty box clears the box before it and moves back there. The
 * listener runs whenever a digit leaves every box filled.
 */
class DigitBoxes {

    private final EditText[] boxes;

    DigitBoxes(final Runnable onFilled, EditText... boxes) {
        this.boxes = boxes;
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        return;
                    }
                    if (getCode().length() == DigitBoxes.this.boxes.length) {
                        if (onFilled != null) {
                            onFilled.run();
                        }
                    } else if (index + 1 < DigitBoxes.this.boxes.length) {
                        DigitBoxes.this.boxes[index + 1].requestFocus();
                    }
                }
            });
            boxes[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && index > 0 && DigitBoxes.this.boxes[index].length() == 0) {
                        DigitBoxes.this.boxes[index - 1].setText("");
                        DigitBoxes.this.boxes[index - 1].requestFocus();
                    }
                    // The key still reaches the box itself.
                    return false;
                }
            });
        }
    }

    /**
     * The digits in box order; shorter than the number of boxes while one is empty.
     */
    String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText().toString().trim());
        }
        return code.toString();
    }

    /**
     * Empties every box, last first, and puts the cursor in the first.
     */
    void clear() {
        for (int i = boxes.length - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }
}
