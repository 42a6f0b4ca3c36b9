/*
 * Gson-mapped reply holding only a message string from the key message.
 */
package com.seldavik.zed.data.models

import com.google.gson.annotations.SerializedName

data class RetrofitRes(
    @SerializedName("message")
    val message: String
)
