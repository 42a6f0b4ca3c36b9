package pickers

/**
 * Kept by the add-group-expense form; it has no members yet.
 */
class PickerHelper
