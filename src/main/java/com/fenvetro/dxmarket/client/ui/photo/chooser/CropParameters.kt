package com.fenvetro.dxmarket.client.ui.photo.chooser

import java.io.Serializable

/**
 * How PhotoChooserActivity crops the picked image: to the aspectX:aspectY centre, at most
 * outputSize pixels on the longer side.
 */
data class CropParameters(
    val aspectX: Int = 1,
    val aspectY: Int = 1,
    val outputSize: Int = 512
) : Serializable
