// Stand-in for androidx.lifecycle's ViewModel.viewModelScope: one CoroutineScope per model on the main
// thread, cancelled when the model is cleared (q.p.b0 keeps it).
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val ViewModel.viewModelScope: CoroutineScope
    get() = modelScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { modelScope = it }
