/*
 * Holds a serializable budget entry with a title, date string, amount and note.
 */
package com.seldavik.zed.data.models

import java.io.Serializable

data class Budget(var title:String? = "",
                 var date: String? = "",
                 var amount: Float = 0.0F,
                 var note:String = ""
) : Serializable  {
}
