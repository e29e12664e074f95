/*
 * Navigation action carrying an optional Uri; Java callers may omit it.
 */
package com.fenvetro.dxmarket.client.navigation

import android.net.Uri

class DeepLinkRequest @JvmOverloads constructor(
    val data: Uri? = null)
    : NavigationAction()
