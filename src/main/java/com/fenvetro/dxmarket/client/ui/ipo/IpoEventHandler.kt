package com.fenvetro.dxmarket.client.ui.ipo

import unnamed.IpoOrderFragment
import unnamed.IpoOrderFragment2
import unnamed.UserSelectBottomSheet

/**
 * One overload per IPO fragment type, so each fragment's inject() resolves to its own
 * member-injection method at compile time.
 */
interface IpoEventHandler {
    fun handle(value: IpoFragment)
    fun handle(value: IpoOrderFragment)
    fun inject(value: IpoOrderFragment2)
    fun inject(value: UserSelectBottomSheet)
}
