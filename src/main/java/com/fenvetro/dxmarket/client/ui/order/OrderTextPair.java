/*
 * Holds a title and a subtitle text, exposed only through getters with no setters.
 */
package com.fenvetro.dxmarket.client.ui.order;

public class OrderTextPair {
    private String titleText;
    private String subtitleText;

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTitleText() {
        return titleText;
    }
}
