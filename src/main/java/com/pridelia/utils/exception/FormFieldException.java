/*
 * Checked exception carrying a form-field message given as text, as a string resource id resolved
 * by StringUtils, or as an empty string by default.
 */
package com.pridelia.utils.exception;

import com.pridelia.utils.StringUtils;

public class FormFieldException extends Exception {
    public FormFieldException() {
        this("");
    }

    public FormFieldException(int stringId) {
        this(StringUtils.getString(stringId));
    }

    public FormFieldException(String message) {
        super(message);
    }
}
