/*
 * Keeps the comment screen's counter in step with the text by reporting the text length after
 * every edit. The other two watcher hooks do nothing.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts characters, not words, so "ab c" reports 4.
        activity.updateWordCount(s.length());
    }

    final CommentActivity activity;
}
