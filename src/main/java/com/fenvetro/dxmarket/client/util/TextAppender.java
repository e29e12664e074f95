/*
 * Chainable append contract that TextAccumulator implements to gather text pieces.
 */
package com.fenvetro.dxmarket.client.util;

public interface TextAppender {

    TextAppender append(CharSequence charSequence);

}
