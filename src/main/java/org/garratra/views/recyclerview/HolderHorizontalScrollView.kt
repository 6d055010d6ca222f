package org.garratra.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontal scroller of a list holder (the tags row of a history item); the adapter scrolls it
 * back to the start when the holder is bound again.
 */
class HolderHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)
