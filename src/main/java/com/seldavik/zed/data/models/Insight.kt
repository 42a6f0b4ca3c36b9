/*
 * Title, image URL and link; the no-arg constructor sets all three empty.
 */
package com.seldavik.zed.data.models

data class Insight(
    val title: String,
    val imgUrl: String,
    val link: String

){
    constructor() : this("","","")
}
