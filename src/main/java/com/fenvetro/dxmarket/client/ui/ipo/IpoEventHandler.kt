/*
 * Declares one injection entry point per IPO screen, with the overload picked at compile time from
 * the argument type. IpoFragment reaches it by casting the application's base component, so that
 * component has to implement this interface.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import unnamed.IpoAgreementsFragment
import unnamed.IpoConfirmationFragment
import unnamed.IpoDetailsFragment
import unnamed.IpoOrderFragment
import unnamed.IpoBidTypeFragment
import unnamed.IpoOrderResultFragment
import unnamed.IpoRequestEditFragment
import unnamed.UserSelectBottomSheet

interface IpoEventHandler {
    fun handle(value: IpoFragment)
    fun handle(value: IpoOrderFragment)
    fun handle(value: IpoConfirmationFragment)
    fun handle(value: IpoDetailsFragment)
    fun handle(value: IpoAgreementsFragment)
    fun handle(value: IpoOrderResultFragment)
    fun handle(value: IpoRequestEditFragment)
    fun inject(value: IpoBidTypeFragment)
    fun inject(value: UserSelectBottomSheet)
}
