/*
 * Holds a group with its name, picture, key, member strings and group expenses.
 */
package com.seldavik.zed.data.models

data class Group (
    var name: String = "",
    var groupPic: String? = null,
    var groupKey: String = "",
    var membersList: List<String>? = listOf(),
    var groupExpensesList: List<GroupExpenseModel>? = listOf()


)
