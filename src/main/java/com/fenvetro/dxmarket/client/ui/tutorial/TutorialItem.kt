package com.fenvetro.dxmarket.client.ui.tutorial

/**
 * One tutorial page: a picture with its title and description.
 */
data class TutorialItem(val imageRes: Int, val titleRes: Int, val descriptionRes: Int)
