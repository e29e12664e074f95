/*
 * View model for demo sign-up that hands requests to DemoSignUpModel. It exposes the model's
 * loading and error state, both combined with this view model's own loading source through
 * switchOn. Construction subscribes with no end to the cached user info and switches the request
 * helper to the non-live server before any sign-up can run.
 */
package com.fenvetro.dxmarket.client.auth.model.demo

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.InternalRegistrationData
import unnamed.LoadingViewModel
import unnamed.UserInfoCache
import unnamed.UserInfoResponse
import unnamed.liveObject
import unnamed.switchOn

open class DemoRegistrationViewModel(
    private val app: DXMarketApplication,
    private val model: DemoSignUpModel
) : LoadingViewModel(app) {

    init {
        UserInfoCache
                .getInstance(app.serviceLocator)
                .liveObject<UserInfoResponse>()
                .value
                .observeForever { userInfo = it }
        model.getRequestHelper().selectServerMode(isLive = false)
    }

    private var userInfo: UserInfoResponse? = null

    fun getLoadingState() = model.getLoadingState().switchOn(loading)

    fun getErrorMessage() = model.getErrorMessage().switchOn(loading)

    fun signUp(data: InternalRegistrationData) = model.signUp(data)
}
