/*
 * A TextWatcher base that runs validate on the watched view's whole current text after every
 * change. Subclasses supply only validate, since the other two callbacks are final no-ops.
 */
package com.oblabex.enbek.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class EditTextValidatorHelper implements TextWatcher {

    private final TextView textView;

    protected EditTextValidatorHelper(TextView textView) {
        this.textView = textView;
    }

    public abstract void validate(TextView textView, String text);

    @Override
    public final void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the view given to the constructor rather than the Editable argument.
        String text = textView.getText().toString();
        validate(textView, text);
    }
}
