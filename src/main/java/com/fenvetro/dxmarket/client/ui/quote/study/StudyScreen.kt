/*
 * Screens a StudyRequest can target, each mapped to one event.
 */
package com.fenvetro.dxmarket.client.ui.quote.study

enum class StudyScreen {
    LIST,
    LIST_EDIT,
    LIST_ADD,
    SETTINGS,
    COLOR_PALETTE
}
