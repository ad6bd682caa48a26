/*
 * Text-change callback where only onTextChanged must be implemented. The before and after hooks
 * default to no-ops, mirroring TextWatcher's three methods.
 */
package com.ixroro.business.widget.edittext;

import android.text.Editable;

public abstract class OnTextChangedListener {
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    public void afterTextChanged(Editable s) {

    }

}
