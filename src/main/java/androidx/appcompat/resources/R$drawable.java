/*
 * Holds one drawable resource ID, read as a static field.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static int abc_vector_test = 0x7f08005d;

    /**
     * Private, so other code cannot instantiate this holder.
     */
    private R$drawable() {
    }
}
