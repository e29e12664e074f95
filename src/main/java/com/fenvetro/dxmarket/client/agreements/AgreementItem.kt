/*
 * Immutable agreement entry that can be passed through a Parcel, with value equality over all five
 * fields. writeToParcel and CREATOR must use the same field order: key, url, the two flags as
 * ints, then the question count followed by each question serialized. Changing one side without
 * the other breaks unparcelling.
 */
package com.fenvetro.dxmarket.client.agreements

import android.os.Parcel
import android.os.Parcelable
import unnamed.AgreementStateDoubleValueQuestion

class AgreementItem(private val key: String,
                    private val url: String,
                    private val isChecked: Boolean,
                    private val isPending: Boolean,
                    private val listQuestion: List<AgreementStateDoubleValueQuestion>) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The question lists are compared element by element, so two items whose questions are equal
     * and in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementItem) return false

        if (key != other.key) return false
        if (url != other.url) return false
        if (isChecked != other.isChecked) return false
        if (isPending != other.isPending) return false
        if (listQuestion != other.listQuestion) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier of 31. Booleans
     * map to 1 or 0, so items that are equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + (if (isPending) 1 else 0)
        result = 31 * result + listQuestion.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgreementItem(key=$key, url=$url, isChecked=$isChecked, isPending=$isPending, listQuestion=$listQuestion)"
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(url)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isPending) 1 else 0)
        // The count goes first so the reader knows how many serialized entries follow; for two
        // questions the writer puts 2, then two serializable records.
        out.writeInt(listQuestion.size)
        for (question in listQuestion) {
            out.writeSerializable(question)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreementItem> {

            override fun createFromParcel(parcel: Parcel): AgreementItem {
                // The cast throws if the parcel yields a null string at this position.
                val key = parcel.readString() as String
                val url = parcel.readString() as String
                val isChecked = parcel.readInt() != 0
                val isPending = parcel.readInt() != 0
                val listSize = parcel.readInt()
                // Sized to the count that was read; a count of 0 gives an empty list.
                val list = ArrayList<AgreementStateDoubleValueQuestion>(listSize)
                for (i in 0 until listSize) {
                    list.add(parcel.readSerializable() as AgreementStateDoubleValueQuestion)
                }
                return AgreementItem(key, url, isChecked, isPending, list)

            }

            override fun newArray(size: Int): Array<AgreementItem?> = arrayOfNulls(size)
        }
    }
}
