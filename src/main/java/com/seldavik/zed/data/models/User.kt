/*
 * Serializable user record; the no-arg constructor starts the nullable profilePic and myGroups
 * empty, not null.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class User(
    val name: String,
    val phoneNum: String,
    var email: String,
    var profilePic: String?,
    var myGroups: List<String>?
) : Serializable {
    constructor() : this("", "", "", "", listOf<String>())
}
