/*
 * Gives each subclass its dialog content by inflating the layout id passed to the constructor;
 * false leaves adding the returned view to the fragment framework.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog whose view is the layout [layoutId]. */
abstract class BaseDialogFragment(@LayoutRes private val layoutId: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
