/*
 * Carries an account id and display name through Android parcels: writeToParcel writes the int and
 * then the string, and the nested Creator, exposed as the static CREATOR field, reads them back in
 * that same order.
 */
package com.fenvetro.dxmarket.client.ui.auth.platform

import android.os.Parcel
import android.os.Parcelable

data class AccountItem(val accountId: Int, val displayName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accountId)
        out.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountItem> = Creator()
    }

    class Creator : Parcelable.Creator<AccountItem> {
        override fun createFromParcel(parcel: Parcel): AccountItem {
            // Reads must follow the write order in writeToParcel; a null display name in the
            // parcel makes the !! throw.
            return AccountItem(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
