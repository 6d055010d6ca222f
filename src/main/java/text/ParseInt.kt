package text

/**
 * Parses the string as a signed decimal [Int] number and returns the result,
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseInt(): Int? {
    require(10 in Character.MIN_RADIX..Character.MAX_RADIX)
    if (this.isEmpty()) return null

    val firstChar = this[0]
    val hasSign = firstChar == '-' || firstChar == '+'
    val isNegative = firstChar == '-'
    val start = if (hasSign) 1 else 0
    // A lone sign with no digits returns null.
    if (this.length == start) return null

    // Digits accumulate as a negative value because Int.MIN_VALUE has no positive counterpart, and
    // the sign flips at the end.
    val limit = if (isNegative) Int.MIN_VALUE else -Int.MAX_VALUE
    var result = 0

    val limitForMaxRadix = -59652323
    // Narrowed to limit / 10 once the accumulated value passes limitForMaxRadix.
    var limitBeforeMul = limitForMaxRadix

    var index = start
    while (index < this.length) {
        val next = this[index]
        val nextDigit = Character.digit(next.code, 10)
        if (nextDigit < 0) return null

        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / 10
            if (result < limitBeforeMul) return null
        }

        result *= 10
        // Checks that the subtraction stays within limit first: "-2147483648" is accepted, but
        // "2147483648" returns null.
        if (result < limit + nextDigit) return null
        result -= nextDigit
        index++
    }
    return if (isNegative) result else -result
}
