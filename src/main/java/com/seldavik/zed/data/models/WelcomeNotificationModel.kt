/*
 * Gson-mapped payload carrying only a user id under the key userId.
 */
package com.seldavik.zed.data.models

import com.google.gson.annotations.SerializedName

data class WelcomeNotificationModel(
    @SerializedName("userId")
    val userId: String
)
