package cefr.dialog

/**
 * One shared instance serves every pager that needs no page-selection handling.
 */
internal object IgnoreIndexLambda : Function1<Int, kotlin.Unit> {
    // The selected page index needs no handling here
    override fun invoke(idx: Int) {

    }
}
