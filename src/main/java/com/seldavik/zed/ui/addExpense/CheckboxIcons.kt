package com.seldavik.zed.ui.addExpense

/**
 * Element type of AddExpenseActivity's checkbox list; nothing is read from it.
 */
class CheckboxIcons
