/*
 * Wraps a single replaceable list of Int image ids.
 */
package com.seldavik.zed.data.models

data class OnBoardingModel(var imageIdList: List<Int>)
