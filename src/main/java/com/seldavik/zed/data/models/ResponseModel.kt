/*
 * Gson-mapped reply with message and status strings under matching JSON keys.
 */
package com.seldavik.zed.data.models

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
