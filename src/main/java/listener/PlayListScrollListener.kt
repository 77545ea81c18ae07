package listener

import androidx.recyclerview.widget.LinearLayoutManager

/** Told when a playlist row comes into view. */
interface PlayListScrollListener {
    fun onViewAttached(layoutManager: LinearLayoutManager, position: Int, attached: Boolean)
}
