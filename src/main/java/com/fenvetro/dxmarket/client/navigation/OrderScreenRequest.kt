/*
 * BaseRequest holding an instrument and edit flag that only this class can set.
 */
package com.fenvetro.dxmarket.client.navigation

import unnamed.Instrument2

class OrderScreenRequest protected constructor() : BaseRequest() {
    var instrument: Instrument2? = null
        private set

    var editMode = false
        private set
}
