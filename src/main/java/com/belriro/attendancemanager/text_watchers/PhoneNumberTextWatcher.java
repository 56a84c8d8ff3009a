/*
 * Formats a phone number as the user types. On each text change it takes the value from
 * Utils.trimPhoneNumber and inserts separators according to its length, then writes the result
 * back into the EditText. The watcher detaches itself during the write so it does not re-enter.
 */
package com.belriro.attendancemanager.text_watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belriro.attendancemanager.Util.Utils;

public class PhoneNumberTextWatcher implements TextWatcher {

    private EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is left untouched, so clearing the field does not trigger a reformat.
        if (s.length() > 0) {
            String result = Utils.trimPhoneNumber(s.toString());
            StringBuilder sb = new StringBuilder(result);

            // With four to six characters only a dash is added: for example, 12345 becomes 123-45.
            if (result.length() <= 6 && result.length() > 3) {
                sb.insert(3, "-");
            }

            // Indexes account for the characters already inserted. For example, 1234567890 becomes
            // (1234567890, then (123)4567890, then (123) 4567890, and finally (123) 456-7890.
            // Results over ten characters get no separators.
            if (result.length() > 6 && result.length() <= 10) {
                sb.insert(0, "(");
                sb.insert(4, ")");
                sb.insert(5, " ");
                sb.insert(9, "-");
            }

            // Without detaching first, setText would fire onTextChanged again and reformat
            // endlessly.
            editText.removeTextChangedListener(this);
            editText.setText(sb.toString());
            editText.addTextChangedListener(this);
            // setText places the cursor at the start, so it is moved to the end to let typing
            // continue.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }

}
