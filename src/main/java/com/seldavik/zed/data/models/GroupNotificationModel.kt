/*
 * Gson maps each field to the JSON key of the same name.
 */
package com.seldavik.zed.data.models

import com.google.gson.annotations.SerializedName

data class GroupNotificationModel(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("senderId")
    val senderId: String,
    @SerializedName("users")
    val users: List<String>
)
