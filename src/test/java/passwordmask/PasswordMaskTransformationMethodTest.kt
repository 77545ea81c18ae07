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
        assertEquals("******", (0 until masked.length).map { masked[it] }.joinToString(""))
        assertEquals("***", masked.subSequence(1, 4).let { part -> (0 until part.length).map { part[it] }.joinToString("") })
    }
}
