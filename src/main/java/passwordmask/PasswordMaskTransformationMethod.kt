/*
 * Shows every character of the text as '*' while keeping its length, so cursor and selection
 * offsets still match the real text.
 */
package passwordmask

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(source)
    }

    inner class MaskedCharSequence(private val source: CharSequence) : CharSequence {
        override fun get(index: Int): Char = '*'
        override val length: Int get() = source.length
        /**
         * Sub-ranges stay masked, so subSequence(1, 3) of "abcd" is "**".
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }
}
