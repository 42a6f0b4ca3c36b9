/*
 * Serializable user-id and amount pair; the no-arg constructor gives an empty id and 0f.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class SplitExpenseObject(var userId: String, var amount: Float): Serializable{
    constructor(): this("",0f)
}
