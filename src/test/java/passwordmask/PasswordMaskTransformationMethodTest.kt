package passwordmask

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordMaskTransformationMethodTest {
    @Test
    fun everyPartOfTheMaskedTextReadsAsAsterisks() {
        val masked = PasswordMaskTransformationMethod().getTransformation("secret", TextView(RuntimeEnvironment.getApplication()))
        assertEquals("******", masked.readEach())
        assertEquals("***", masked.subSequence(1, 4).readEach())
    }

    /** The characters as a reader gets them one by one (the masked text has no toString of its own). */
    private fun CharSequence.readEach() = (0 until length).joinToString("") { get(it).toString() }
}
