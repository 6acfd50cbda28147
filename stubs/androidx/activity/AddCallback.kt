// Stand-in for androidx.activity's OnBackPressedDispatcher.addCallback extension (OnBackPressedDispatcherKt):
// a callback running the lambda, bound to the owner's lifecycle.
@file:JvmName("OnBackPressedDispatcherKt")

package androidx.activity

import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    addCallback(owner, callback)
    return callback
}
