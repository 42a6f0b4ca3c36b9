/*
 * Pairs a User with a Float amount; the no-arg constructor uses an empty User and 0f.
 */
package com.seldavik.zed.data.models

data class SplitModel(
    var user: User,
    var amount: Float,
) {
    constructor() : this(User(), 0f)
}
