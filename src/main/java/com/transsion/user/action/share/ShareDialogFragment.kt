/*
 * newInstance keeps only the id and title, and it keeps them in the arguments bundle, so they
 * survive the dialog being recreated. The positive button builds a plain-text ACTION_SEND carrying
 * the title and id, opens the system chooser with the title as its heading, and then reports the
 * id to the callback.
 */
package com.transsion.user.action.share

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.transsion.user.action.R
import com.transsion.user.action.bean.PostType
import com.transsion.user.action.enum_.ReportType

/** The share sheet: shares the item's title and id through the apps that can send text. */
class ShareDialogFragment : DialogFragment() {
    /**
     * Held in a field rather than in the arguments. When it is null, the share is simply not
     * reported back.
     */
    private var callback: ShareItemCallback? = null

    fun setShareItemCallback(callback: ShareItemCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing title or id is read as empty rather than null.
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val id = arguments?.getString(ARG_ID).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.short_tv_share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$title $id")
                // Shares the title and id joined by a space; for example, title "Show" and id "42"
                // share "Show 42".
                startActivity(Intent.createChooser(send, title))
                // Called as soon as the chooser opens, whether or not the user then picks an app.
                callback?.onItemClick(id)
            }
            .setNegativeButton(R.string.close, null)
            .create()
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_TITLE = "title"

        /**
         * Only the id and title are stored in the arguments bundle for onCreateDialog to read
         * back.
         */
        fun newInstance(
            type: PostType, id: String?, url: String, reportType: ReportType, title: String?, cover: String?,
            canDelete: Boolean, canDownload: Boolean, canReport: Boolean, pageFrom: String
        ) = ShareDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id)
                putString(ARG_TITLE, title)
            }
        }
    }
}
