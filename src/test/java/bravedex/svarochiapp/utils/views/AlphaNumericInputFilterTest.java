/*
 * Checks that AlphaNumericInputFilter, placed ahead of a 20-character LengthFilter on an EditText,
 * keeps letters, digits and spaces and drops every other character from the text set on the field.
 */
package bravedex.svarochiapp.utils.views;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlphaNumericInputFilterTest {

    @Test
    public void namesKeepOnlyLettersDigitsAndSpaces() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[]{new AlphaNumericInputFilter(), new InputFilter.LengthFilter(20)});
        name.setText("Living Room 2");
        assertEquals("Living Room 2", name.getText().toString());
        // Hyphen, '#' and '!' are removed and both spaces stay, so 12 characters in become 9 out.
        name.setText("Bed-room #3!");
        assertEquals("Bedroom 3", name.getText().toString());
    }
}
