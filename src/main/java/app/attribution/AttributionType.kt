package app.attribution

/**
 * Only DIRECT and INDIRECT count as attributed. UNATTRIBUTED and DISABLED return false from all
 * three checks.
 */
enum class AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    /**
     * Returns `true` if a given type is either [INDIRECT] or [DIRECT], otherwise, returns `false`.
     */
    fun isAttributed(): Boolean {
        return isDirect() || isIndirect()
    }

    /**
     * Returns `true` if a given type is [DIRECT], otherwise, returns `false`.
     */
    fun isDirect(): Boolean {
        return this == AttributionType.DIRECT
    }

    /**
     * Returns `true` if a given type is [INDIRECT], otherwise, returns `false`.
     */
    fun isIndirect(): Boolean {
        return this == AttributionType.INDIRECT
    }
}
