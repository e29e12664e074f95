/*
 * Collects appended pieces into one CharSequence through TextUtils.concat, which keeps spans from
 * styled inputs. append returns this so calls can be chained.
 */
package com.fenvetro.dxmarket.client.util;

import android.text.TextUtils;

public class TextAccumulator implements TextAppender {
    private CharSequence text = "";

    @Override
    public TextAppender append(CharSequence charSequence) {
        text = TextUtils.concat(text, charSequence);
        return this;
    }
    
    public CharSequence getText() {
        return text;
    }
}
