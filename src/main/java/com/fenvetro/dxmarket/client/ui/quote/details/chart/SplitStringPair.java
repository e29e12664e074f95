/*
 * Splits two comma-separated strings once, at construction, and returns their pieces by index:
 * getFirst from the first string and getSecond from the second.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import unnamed.IndexedStrings;

public class SplitStringPair implements IndexedStrings
{
    private String[] firstParts;
    private String[] secondParts;


    public SplitStringPair(String presets, String defaultPresets)
    {
        // String.split drops trailing empty pieces, so "a,b," gives two entries; an index past
        // either array throws ArrayIndexOutOfBoundsException.
        firstParts = presets.split(",");
        secondParts = defaultPresets.split(",");
    }


    @Override
    public String getFirst(int index)
    {
        return firstParts[index];
    }

    @Override
    public String getSecond(int index)
    {
        return secondParts[index];
    }
}
