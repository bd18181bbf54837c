/*
 * Holds one transfer history entry and lets it be passed between Android components through a
 * Parcel. writeToParcel writes the constructor fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, with the boolean carried as a 1/0
 * int. The other members turn raw codes into display values: a reformatted submission time, a
 * status color looked up in TransferStatusHistory, and string resource ids for the transfer
 * direction.
 */
package com.fenlaza.pmobile3.model.usso.response

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TransferStatusHistory
import com.fenlaza.pmobile3.utils.convertToDateStr

data class HistoryItemModel(
    val companyCode: String = "",
    val exchCd: String = "",
    val marketCd: String = "",
    val processDateTime: String = "",
    val processDateTimeString: String = "",
    val quantity: Int = 0,
    val stockCd: String = "",
    val submissionDateTime: String = "",
    val submissionDateTimeString: String = "",
    val transferStatusCd: String = "",
    val transferStatusDesc: String = "",
    val transferType: String = "",
    val instrumentName: String = "",
    val productIcon: String = "",
    val cancellable: Boolean = false,
    val processNo: Int = 0
): Parcelable {

    /**
     * Reads submissionDateTimeString, not submissionDateTime, expecting 17 digits down to
     * milliseconds, and outputs it to the second, so the milliseconds are dropped.
     */
    fun formatSubmissionDateTime() =
        submissionDateTimeString.convertToDateStr("yyyyMMddHHmmssSSS", "yyyy-MM-dd HH:mm:ss")

    // Color of the status matching transferStatusCd, or null when no status matches
    val colorTransferStatus = TransferStatusHistory.values().find {
        // Runs once at construction, not on each access; being outside the constructor it is never
        // parceled and is rebuilt from transferStatusCd when read back.
        it.status == transferStatusCd
    }?.color

    /**
     * Recomputed on every access; the case-insensitive match means "in" and "In" both give
     * transferInLabel, while any other value, including empty, gives R.string.empty.
     */
    val typeTransfer get() =  when {
        transferType.equals(TRANSFER_IN, ignoreCase = true) -> R.string.transferInLabel
        transferType.equals(TRANSFER_OUT, ignoreCase = true) -> R.string.transferOutLabel
        else -> R.string.empty
    }

    /**
     * Same matching as typeTransfer but returns the break-line label variants.
     */
    val typeTransferBreakLine get() =  when {
        transferType.equals(TRANSFER_IN, ignoreCase = true) -> R.string.transferInBreakLineLabel
        transferType.equals(TRANSFER_OUT, ignoreCase = true) -> R.string.transferOutBreakLineLabel
        else -> R.string.empty
    }

    class Creator : Parcelable.Creator<HistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): HistoryItemModel {
            // Arguments must follow the constructor's 16-field order exactly as writeToParcel
            // wrote them; each !! throws NullPointerException if a null string is read at that
            // position.
            return HistoryItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any field added or reordered here must be changed at the same position in createFromParcel,
     * or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(companyCode)
        parcel.writeString(exchCd)
        parcel.writeString(marketCd)
        parcel.writeString(processDateTime)
        parcel.writeString(processDateTimeString)
        parcel.writeInt(quantity)
        parcel.writeString(stockCd)
        parcel.writeString(submissionDateTime)
        parcel.writeString(submissionDateTimeString)
        parcel.writeString(transferStatusCd)
        parcel.writeString(transferStatusDesc)
        parcel.writeString(transferType)
        parcel.writeString(instrumentName)
        parcel.writeString(productIcon)
        parcel.writeInt(if(cancellable) 1 else 0)
        parcel.writeInt(processNo)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItemModel> = Creator()
        /**
         * Compared with transferType ignoring case, so the stored value may be in any case.
         */
        const val TRANSFER_IN = "IN"
        const val TRANSFER_OUT = "OUT"
    }
}
