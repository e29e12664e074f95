/*
 * Sign-up event wrapping a FormData that supplies the SignUpTO to send and the login. The
 * secondary constructor adapts a ready SignUpTO, and accept hands the event to the visitor's
 * visit.
 */
package com.fenvetro.dxmarket.client.ui.auth.signup

import unnamed.Event
import unnamed.SignUpTO
import unnamed.Visitor

/**
 * Asks to send the sign-up built from [formData].
 */
class SignUpRequest(source: Any?, val formData: FormData) : Event(source) {

    /** A filled-in form: its e-mail is the login. */
    constructor(source: Any?, signUp: SignUpTO) : this(source, object : FormData {
        override fun request() = signUp

        override fun login(): String = signUp.email
    })

    interface FormData {
        fun request(): SignUpTO

        fun login(): String
    }

    override fun accept(visitor: Visitor): Boolean = visitor.visit(this)
}
