package app.holder

/**
 * Kept by FetchStatisticsFragment; nothing is read from it.
 */
class DataHolder
