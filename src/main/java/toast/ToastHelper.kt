/*
 * Shows short toasts using the application from Utils.getApp(), so callers need no Context of
 * their own.
 */
package toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

object ToastHelper {
    fun show(@StringRes text: Int) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }

    fun show(text: String) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
