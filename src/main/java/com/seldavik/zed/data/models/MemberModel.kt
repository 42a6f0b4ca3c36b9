/*
 * Pairs a User with a mutable checked flag, and is serializable because User is too.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class MemberModel(var user: User, var isChecked: Boolean) : Serializable
