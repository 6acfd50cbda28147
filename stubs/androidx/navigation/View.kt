// Stand-in for androidx.navigation (View.kt): View.findNavController(), the NavController of the NavHostFragment container holding the view.
package androidx.navigation

import android.view.View

fun View.findNavController(): NavController =
    generateSequence(this) { it.parent as? View }.mapNotNull { it.tag as? NavController }.firstOrNull()
        ?: throw IllegalStateException("View $this does not have a NavController set")
