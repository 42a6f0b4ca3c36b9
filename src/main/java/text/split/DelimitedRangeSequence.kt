package text.split

private class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = iterator {
        // A limit of 0 or less never counts down to 0, so splitting is unlimited; a limit of 1
        // yields the whole remaining input as one range.
        var remainingLimit = limit - 1
        var nextItem = startIndex.coerceIn(0, input.length) // start of the next range
        var nextSearchIndex = nextItem

        while (true) {
            if (remainingLimit == 0 || nextSearchIndex > input.length) {
                break
            }

            val match = input.getNextMatch(nextSearchIndex)
            if (match == null) {
                break
            }

            val (index, length) = match
            yield(nextItem until index)

            // For "a,b" with a match (1, 1): yields 0..0 here, then the tail 2..2.
            nextItem = index + length

            // Skip over the current match when empty matches are detected.
            nextSearchIndex = if (length == 0) index + 1 else nextItem
            remainingLimit--
        }

        // Add remaining substring to the end
        yield(nextItem..input.lastIndex)
    }
}
