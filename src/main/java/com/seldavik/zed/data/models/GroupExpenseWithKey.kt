/*
 * Pairs a GroupExpenseModel with a key string so both serialize together.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class GroupExpenseWithKey(
        var key: String ="",
        var groupExpenseModel: GroupExpenseModel =GroupExpenseModel()
) : Serializable {
}
