package com.fenvetro.dxmarket.client.ui.order.editor;

public enum OrderEditorAction {

    // create new order
    CREATE,

    // edit working order parameters
    EDIT_ORDER,

    /**
     * Mapped to the ATTACH editor mode; see OrderEditorFragment.getEditorMode.
     */
    ATTACH,

    MODIFY_POSITION, CLOSE_POSITION, CLOSE_NET_POSITION

}
