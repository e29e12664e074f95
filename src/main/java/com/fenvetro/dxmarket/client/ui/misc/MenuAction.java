/*
 * Pairs a title with a Visitable. Adapters that turn items into text with String.valueOf, such as
 * ContextArrayAdapter, show the title, and the code that handles the pick reads getAction.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import unnamed.Visitable;

/**
 * One entry of a pop-up menu: the title it shows and the event it posts when picked.
 */
public class MenuAction {
    private final String title;
    private final Visitable action;

    public MenuAction(String title, Visitable action) {
        this.title = title;
        this.action = action;
    }

    public Visitable getAction() {
        return action;
    }

    /**
     * The title, so list adapters show it as the row text.
     */
    @Override
    public String toString() {
        return title;
    }
}
