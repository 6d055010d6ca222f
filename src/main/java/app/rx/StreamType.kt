package app.rx

/** How a click stream is paced: every click, the first of each window, or each click delayed. */
enum class StreamType {
    FIFO, DEBOUNCE, DELAY
}
