package viewext

import android.view.View
import app.core3.hostActivity

/** The activity that hosts this view, or null ([app.core3.hostActivity]). */
val View.coreActivity get() = hostActivity()
