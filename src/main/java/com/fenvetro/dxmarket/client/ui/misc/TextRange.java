/*
 * An immutable pair of start and length; the range ends before start + length, so start 3 with
 * length 4 covers characters 3 to 6.
 */
package com.fenvetro.dxmarket.client.ui.misc;

/**
 * A stretch of text: where it starts and how many characters it spans.
 */
public final class TextRange {

    private final int start;
    private final int length;

    public TextRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
