package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * Starts new activities with back-stack
 */
class StartActivitiesCommand(val activities: Array<Class<out AppCompatActivity>>) : NavigationCommand()
