/*
 * Reacts to a click by showing the layout that holds the gift ad and starting a confetti stream
 * tinted with the four workout-mode colors. Only in the free version does it also ask the shared
 * native ad loader to fill the primary frame. That frame is revealed with a transition 1.5 seconds
 * later.
 */
package app.logs.viewmodel

import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.torneno.wodTimer.R
import app.ads.AdUnit
import app.ads.NativeAdLoader
import app.license.LicenseManager
import org.torneno.wodtimer.ui.fragments.logs.WorkoutLogsFragment

class GiftAdClickListener(val viewFragment: WorkoutLogsFragment) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Display layout that contains the gift ad
        viewFragment.binding.primaryLayout.visibility = View.VISIBLE

        // Colors of the workout modes used for the confetti.
        val amrapColor = ContextCompat.getColor(viewFragment.requireActivity(),
                R.color.amrap_main_color)
        val forTimeColor = ContextCompat.getColor(viewFragment.requireActivity(),
                R.color.for_time_main_color)
        val emomColor = ContextCompat.getColor(viewFragment.requireActivity(),
                R.color.emom_main_color)
        val tabataColor = ContextCompat.getColor(viewFragment.requireActivity(),
                R.color.tabata_main_color)

        // Confetti stream across the top of the logs
        val particleSystem = v.a.a.b(viewFragment.binding.confettiView)
        particleSystem.d = listOf(amrapColor, forTimeColor, emomColor, tabataColor).toIntArray()
        val velocity = particleSystem.c
        velocity.a = Math.toRadians(0.0)
        velocity.b = Math.toRadians(359.0)
        velocity.c = 1f
        velocity.d = 5f
        val config = particleSystem.g
        config.a_4 = true
        config.b = 2000L
        particleSystem.f = arrayOf<v.a.a.e.b>(v.a.a.e.b.b_2.a, v.a.a.e.b.a.b)
        particleSystem.e = arrayOf(v.a.a.e.c(12, 0f, 2))
        val location = particleSystem.b_3
        location.a = -50f
        // Uses the content layout's width at the moment of the click, so a 1080-pixel layout gives
        // 1130 and a layout not yet measured gives 50.
        location.b = viewFragment.binding.contentLayout.width + 50f
        location.c = -50f
        location.d = -50f
        val emitter = v.a.a.c.c()
        emitter.b = -1
        emitter.d = 3000L
        // Float division gives 0.01, where integer 1/100 would give 0.
        emitter.f = 1f / 100
        particleSystem.h_2 = v.a.a.c.b(location, particleSystem.c, particleSystem.e,
                particleSystem.f, particleSystem.d, particleSystem.g, emitter)
        val konfettiView = particleSystem.i
        konfettiView.e.add(particleSystem)
        konfettiView.g?.a(konfettiView, particleSystem, konfettiView.e.size)
        konfettiView.invalidate()

        // The ad is requested only in the free version, while the confetti and the delayed reveal
        // below run either way.
        if (LicenseManager.getInstance().isFreeVersion(
                viewFragment.requireActivity()
        )) {
            viewFragment.adsManager = NativeAdLoader.getInstance(viewFragment.requireActivity().application)
            // The fragment is registered as init listener on the shared loader before the load for
            // the primary frame is requested.
            viewFragment.adsManager.setInitCompletedListener(viewFragment)
            viewFragment.adsManager.loadAdWhenReady(viewFragment.binding.primaryFrame,
                    AdUnit.GIFT)
        }
        // A fresh scope on the main dispatcher lets the delayed view change run on the UI thread
        // without blocking the click handler.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            delay(1500L)
            // Starting the delayed transition before changing visibility lets the framework
            // animate the frame appearing.
            TransitionManager.beginDelayedTransition(viewFragment.binding.primaryFrame)
            viewFragment.binding.primaryFrame.visibility = View.VISIBLE
        }
    }
}
