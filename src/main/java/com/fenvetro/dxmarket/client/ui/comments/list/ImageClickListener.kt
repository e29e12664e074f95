/*
 * Callback for a tap on an attachment preview, given its position.
 */
package com.fenvetro.dxmarket.client.ui.comments.list

interface ImageClickListener {
    fun onImageClick(position: Int)
}
