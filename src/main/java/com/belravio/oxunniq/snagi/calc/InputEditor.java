package com.belravio.oxunniq.snagi.calc;

import android.widget.EditText;

/**
 * Sets up the science calculator's input field: text size and line count go straight to the
 * EditText.
 */
public final class InputEditor {
    private final EditText editText;

    private InputEditor(EditText editText) {
        this.editText = editText;
    }

    public static InputEditor create(EditText editText) {
        return new InputEditor(editText);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        // The one-argument setTextSize takes sp, so the size follows the user's font scale.
        editText.setTextSize(size);
    }

    public void setMaxLines(int lines) {
        editText.setMaxLines(lines);
    }
}
