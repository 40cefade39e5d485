/*
 * Static field checks that mark failing input with setError. The required and length checks return
 * false on failure, while compareDates only sets errors.
 */
package com.oblabex.enbek.helpers;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ValidatorHelper {

    public static boolean requiredEditText(EditText editText) {
        // A field holding only spaces passes, because whitespace counts as content.
        if (editText.getText().toString().length() == 0) {
            editText.setError("Пожалуйста, заполните это поле.");
            return false;
        }
        return true;
    }

    public static boolean requiredSpinner(Spinner spinner) {
        // Position 0 is treated as an unselected placeholder, so that item must not be a real
        // choice.
        if (spinner.getSelectedItemPosition() == 0) {
            // The selected row view can be null before layout; then no error is shown, but false
            // is still returned.
            if (spinner.getSelectedView() != null) {
                ((TextView) spinner.getSelectedView()).setError("Пожалуйста, заполните это поле.");
            }
            return false;
        }
        return true;
    }

    @SuppressLint("DefaultLocale")
    public static boolean minLimitEditText(EditText editText, int minLimit) {
        String text = editText.getText().toString();
        // Example: minLimit 5 with "abc" fails and reports 5 and 3, while exactly 5 characters
        // pass.
        if (minLimit > text.length()) {
            editText.setError(String.format("Текст должен быть не короче %d символов. Длина текста сейчас %d", minLimit, text.length()));
            return false;
        }
        return true;
    }

    @SuppressLint("DefaultLocale")
    public static boolean maxLimitEditText(EditText editText, int maxLimit) {
        String text = editText.getText().toString();
        // The limit is inclusive: maxLimit 10 accepts 10 characters and rejects 11.
        if (maxLimit < text.length()) {
            editText.setError(String.format("Текст должен быть не длинее %d символов. Длина текста сейчас %d", maxLimit, text.length()));
            return false;
        }
        return true;
    }

    public static void compareDates(EditText from, String fromLabel, EditText to, String toLabel, String operator) throws ParseException {
        // SimpleDateFormat is lenient by default, so a day of 32 rolls into the next month; text
        // not in dd.MM.yyyy form throws ParseException.
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        String fromString = from.getText().toString();
        String toString = to.getText().toString();
        Date fromDate = df.parse(fromString);
        Date toDate = df.parse(toString);
        // With ">", an error is set when the from date is later than or equal to the to date; with
        // "<", when it is earlier or equal. Any other operator checks nothing, and errors always
        // go on the from field.
        if (operator.equals(">")) {
            if (fromDate.compareTo(toDate) > 0) {
                from.setError(String.format("%s больше %s", fromLabel, toLabel));
            } else if (fromDate.compareTo(toDate) == 0) {
                from.setError(String.format("%s равна %s", toLabel, fromLabel));
            }
        } else if (operator.equals("<")) {
            if (fromDate.compareTo(toDate) < 0) {
                from.setError(String.format("%s меньше %s", fromLabel, toLabel));
            } else if (fromDate.compareTo(toDate) == 0) {
                from.setError(String.format("%s равна %s", toLabel, fromLabel));
            }
        }
    }

}
