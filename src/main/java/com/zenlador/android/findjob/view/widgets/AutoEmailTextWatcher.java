/*
 * Rebuilds the email suggestion dropdown of an AutoEmailCompleteEditText after every edit, but
 * only while the field's autoComplete flag is on. It empties the adapter's shared suggestions list
 * and refills it through the field's fillSuggestions for non-blank text. It then notifies the
 * adapter and shows the dropdown.
 */
package com.zenlador.android.findjob.view.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AutoEmailTextWatcher implements TextWatcher{

        final AutoEmailCompleteEditText editText;

        AutoEmailTextWatcher(AutoEmailCompleteEditText autoEmailCompleteEditText) {
            editText = autoEmailCompleteEditText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText.autoComplete) {
                String text = s.toString();
                // Clearing before the blank check means whitespace-only input ends with an empty
                // list rather than stale suggestions.
                editText.emailAdapter.suggestions.clear();

                if (!TextUtils.isEmpty(text.trim())) {
                    editText.fillSuggestions(text);
                }

                editText.emailAdapter.notifyDataSetChanged();
                // Any exception from showDropDown is caught and printed, so it does not propagate
                // out of afterTextChanged.
                try {
                    editText.showDropDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {

        }

    }
