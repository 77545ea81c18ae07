/*
 * Takes over touch handling of one view. Each event goes first to a GestureDetector for double
 * taps. It then goes to a small state machine that records the down point, waits until the finger
 * passes the system touch slop, and locks the gesture to horizontal or vertical until the finger
 * lifts. Vertical drags are split by the half of the view where the touch began. Callbacks reach
 * the single Listener set through setListener; events before that are consumed with no callback.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/** Turns drags on [view] into horizontal seeks or left/right vertical drags, and reports double taps. */
@SuppressLint("ClickableViewAccessibility")
class SeekGestureHelper(context: Context, private val view: View) {
    interface Listener {
        fun onHorizontalDrag(initialX: Float, currentX: Float)
        fun onLeftVerticalDrag(initialY: Float, currentY: Float)
        fun onRightVerticalDrag(initialY: Float, currentY: Float)
        fun onDragEnd()
        fun onDown()
        fun onDoubleTap(e: MotionEvent)
    }

    private enum class Mode { NONE, HORIZONTAL, VERTICAL }

    private var listener: Listener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var mode = Mode.NONE
    private val doubleTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap(e)
            return true
        }
    })

    init {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener { v, event -> onTouch(v, event) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        doubleTapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                mode = Mode.NONE
                listener?.onDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - startX
                val dy = event.y - startY
                // Example: with a slop of 16 px, a move of dx 20, dy 10 locks HORIZONTAL. A move
                // of dx 20, dy 20 also goes HORIZONTAL, because ties favour it.
                if (mode == Mode.NONE && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    mode = if (Math.abs(dx) >= Math.abs(dy)) Mode.HORIZONTAL else Mode.VERTICAL
                }
                when (mode) {
                    Mode.HORIZONTAL -> listener?.onHorizontalDrag(startX, event.x)
                    // The side comes from startX, so a drag that crosses the middle stays on the
                    // side where it began.
                    Mode.VERTICAL -> if (startX < v.width / 2f) {
                        listener?.onLeftVerticalDrag(startY, event.y)
                    } else {
                        listener?.onRightVerticalDrag(startY, event.y)
                    }
                    Mode.NONE -> {}
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onDragEnd()
                mode = Mode.NONE
            }
        }
        // Returning true consumes every event, so the view's own onTouchEvent, and with it any
        // click listener, never runs.
        return true
    }
}
