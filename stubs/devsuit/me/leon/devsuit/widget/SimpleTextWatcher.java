/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * a TextWatcher with empty bodies, for subclasses that override only what they need.
 */
package me.leon.devsuit.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
