/*
 * Reformats createDate from yyyy-MM-dd HH:mm:ss into month, day, literal "at" and 12-hour time; a
 * null createDate yields "".
 */
@file:JvmName("PostDeleteResponseKt")

package com.fenlaza.pmobile3.model.warning

import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension

fun PostDeleteDetail.getPostedDate() =
    this.createDate?.let {
        with(DateTimeExtension) { it.convertDateTime(
            "yyyy-MM-dd HH:mm:ss",
            "MMMM dd 'at' hh:mm a"
        ) }
    } ?: ""
