package com.tech.shs_khoor.util;

import android.widget.EditText;

/**
 * Form checks. A failed check puts its error on the field itself.
 */
public class Validation {

    public static boolean isFieldNotEmpty(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("This field is required");
            return false;
        }
        return true;
    }
}
