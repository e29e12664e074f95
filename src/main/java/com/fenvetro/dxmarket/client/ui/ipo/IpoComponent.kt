/*
 * Declares one overloaded method per IPO fragment or dialog, so Kotlin picks the overload by the
 * argument's static type; fragments go through inject and the two dialogs through attach.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import unnamed.CancelOrderApprovalFragment
import unnamed.IpoDialogFragment
import unnamed.IpoFragment
import unnamed.IpoInfoBottomDialog
import unnamed.IpoOrderFragment
import unnamed.PublicApprovalDialog

/**
 * Member injection for the IPO screens; the application component implements it, so screens cast
 * their app component to it.
 */
interface IpoComponent {
    fun inject(fragment: IpoFragment)
    fun inject(fragment: IpoOrderFragment)
    fun inject(fragment: CancelOrderApprovalFragment)
    fun inject(fragment: IpoDialogFragment)
    fun attach(dialog: IpoInfoBottomDialog)
    fun attach(dialog: PublicApprovalDialog)
}
