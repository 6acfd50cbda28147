// Stand-in for androidx.core.os.bundleOf: a Bundle of the pairs, each value put as a Serializable.
@file:JvmName("BundleKt")

package androidx.core.os

import android.os.Bundle
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // A value that is not Serializable throws ClassCastException in this stub, while the library's
    // bundleOf puts each value by its own type.
    for ((key, value) in pairs) putSerializable(key, value as Serializable?)
}
