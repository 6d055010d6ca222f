package app.caption.data

class LoadCaptionsTask(
        private val owner: CaptionPresenter,
        private val query: String) : () -> Any {
    /**
     * The same scheduler goes to both steps. Captions map through toCaptions, failures go to
     * handleError, and results go to dispatchSuccess.
     */
    override fun invoke(): Any {
        val scheduler = mf.u37f.Ԩ
        val source = owner.asFlowable()
                .ԯ(FetchCaptionsFunction(owner, query, 0))
                .ޅ(scheduler)
                .އ(scheduler)
                .ށ(qe.u528.Ϳ())
        return hf.u37f.Ԩ(
                ze.u52c(source) { owner.toCaptions(it) },
                { owner.handleError(it) },
                { owner.dispatchSuccess(it.data) })
    }
}
