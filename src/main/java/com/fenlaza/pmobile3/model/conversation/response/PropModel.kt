/*
 * An empty Parcelable with no properties, so its parcel carries no data.
 */
package com.fenlaza.pmobile3.model.conversation.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PropModel : Parcelable
