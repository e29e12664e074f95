/*
 * Immutable value bundling an icon, display name and Intent for one entry.
 */
package com.fenvetro.dxmarket.client.ui.photo.chooser

import android.content.Intent
import android.graphics.drawable.Drawable

data class PickImageApp(
    val iconDrawable: Drawable,
    val name: String,
    val intent: Intent
)
