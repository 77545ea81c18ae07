// Stand-in for androidx.viewbinding (the Android Gradle plugin's library, not on Maven Central): the interface
// that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
