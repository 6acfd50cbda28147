/*
 * Loads a single native ad into a caller-supplied FrameLayout through a process-wide loader that
 * getInstance creates once. Creating the loader starts the ads SDK. Callers either go through
 * loadAdWhenReady, which checks initCompleted, or register one AdCallback. loadAd then builds a
 * request, attaches the ad callback, the options and the failure listener, and sends it. When an
 * ad arrives, the callback inflates the unit's layout, binds the asset views, swaps the result
 * into the container and keeps the ad in currentAd, while both callbacks reset the shared
 * isLoading flag.
 */
package app.ads

import android.app.Application
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.torneno.wodTimer.R
import r.b.b.b.a.s_2
import r.b.b.b.a.u.j
import r.b.b.b.e.a.bk2
import r.b.b.b.e.a.i5
import r.b.b.b.e.a.jb
import r.b.b.b.e.a.pj2
import r.b.b.b.e.a.q2
import r.b.b.b.e.a.qi2
import r.b.b.b.e.a.tj2
import r.b.b.b.e.a.ui2
import r.b.b.b.e.a.wl2
import r.b.b.b.e.a.y4
import r.b.b.b.e.a.yl2
import timber.log.Timber

class NativeAdLoader(private val application: Application) {

    companion object {
        @JvmField val companion: InstanceHolder = InstanceHolder()
        val testDeviceIds =
            listOf("F66B810C64DED240B3F3142AE28BB03A", "35E6D22AD61DEA433E11754D63CE75DC")
        @Volatile var instance: NativeAdLoader? = null
        @JvmStatic fun getInstance(application: Application) = companion.getInstance(application)
    }

    class InstanceHolder {
        /**
         * Double-checked locking: once the loader is built, the volatile read skips the lock, and
         * the second check inside synchronized(this) stops two threads from both constructing one.
         * Later calls ignore their application argument.
         */
        fun getInstance(application: Application): NativeAdLoader =
            instance ?: synchronized(this) {
                instance ?: NativeAdLoader(application).also { instance = it }
            }
    }

    class AdLoadListener : r.b.b.b.a.c() {
        /**
         * Reaches the loader through the static instance rather than a held reference, so it
         * clears isLoading on whichever singleton exists.
         */
        override fun u(errorCode: Int) {
            Timber.i("Failed to load native ad: %s", errorCode)
            instance?.isLoading = false
        }
    }

    @JvmField var initCompleted = false
    @JvmField var initCompletedListener: AdCallback? = null
    @JvmField var currentAd: j? = null
    @JvmField var lastAdTimeMillis: Long = 0
    @JvmField var isLoading = false

    init {
        // The ads SDK starts with the first loader; AdInitListener marks it ready.
        MobileAds.initialize(application, AdInitListener(this))
    }

    fun setInitCompletedListener(listener: AdCallback) {
        // Holds at most one listener and drops any earlier one. A new listener is kept only while
        // initialization is still pending, so callers registering after completion get no
        // callback.
        initCompletedListener = null
        if (!initCompleted) {
            initCompletedListener = listener
        }
    }

    fun loadAdWhenReady(layout: FrameLayout, adUnit: AdUnit) {
        // Nothing is queued when the SDK isn't ready yet; the call simply does nothing.
        if (initCompleted) {
            loadAd(layout, adUnit)
        }
    }

    fun loadAd(layout: FrameLayout, adUnit: AdUnit) {
        Timber.i("Load Native Ad, AdUnitType = %s", adUnit)
        val placementId = adUnit.adUnitId
        r.b.b.b.a.w.a.n(application, "context cannot be null")
        val builder = pj2(tj2.j.b, application, placementId, jb()).b(application, false) as bk2

        // Each builder step has its own RemoteException catch that only logs, so a failing step
        // still lets the later ones run.
        try {
            builder.P1(
                i5(object : j.a {
                    override fun c(ad: j) {
                        lastAdTimeMillis = System.currentTimeMillis()
                        isLoading = false
                        Timber.i("Show Native Ad")
                        val inflater = LayoutInflater.from(application)
                        // Inflated without a parent and cast directly, so adUnit.layoutRes must
                        // have a UnifiedNativeAdView root or this throws.
                        val adView = inflater.inflate(adUnit.layoutRes, null)
                        val adView_ = adView as UnifiedNativeAdView
                        // a() is called on the previously held ad before it is replaced, so
                        // currentAd only ever keeps one.
                        currentAd?.a()
                        currentAd = ad
                        adView_.setMediaView(adView_.findViewById(R.id.ad_media))
                        adView_.setIconView(adView_.findViewById(R.id.ad_content_iconview))
                        adView_.setHeadlineView(adView_.findViewById(R.id.ad_content_headline_view))
                        adView_.setBodyView(adView_.findViewById(R.id.ad_content_description))
                        adView_.setCallToActionView(adView_.findViewById(R.id.ad_call_to_action))

                        adView_.findViewById<TextView>(R.id.ad_content_headline_placeholder).apply {
                            visibility = View.GONE
                        }
                        adView_.findViewById<TextView>(R.id.ad_content_description_placeholder).apply {
                            visibility = View.GONE
                        }

                        (adView_.headlineView as TextView).setText(ad.e())
                        (adView_.bodyView as TextView).setText(ad.c())
                        (adView_.callToActionView as TextView).setText(ad.d())
                        // The media view may be absent from the layout. The headline, body and
                        // call-to-action views may not, since their casts throw when the id is
                        // missing.
                        adView_.mediaView?.setMediaContent(ad.h())

                        val iconView = adView_.iconView
                        val icon = ad as y4

                        // The icon placeholder stays visible unless the ad supplies c and the
                        // layout has an icon view.
                        if (icon.c != null && iconView != null) {
                            adView_.findViewById<ImageView>(R.id.ad_content_iconview_placeholder)
                                .apply {
                                    visibility = View.GONE
                                }
                            (adView_.iconView as ImageView).setImageDrawable(icon.c?.b_3)
                        }
                        // setNativeAd runs only after every asset view is assigned. removeAllViews
                        // then leaves this ad as the container's only child.
                        adView_.setNativeAd(ad)
                        layout.removeAllViews()
                        layout.addView(adView_)
                    }
                }))
        } catch (e: RemoteException) {
            r.b.b.b.a.w.a.f3("Failed to add google native ad listener", e)
        }

        val videoOptionsBuilder = s_2.a()
        videoOptionsBuilder.a = true
        val videoOptions = s_2(videoOptionsBuilder, null)
        val nativeAdOptionsBuilder = r.b.b.b.a.u.c.a()
        nativeAdOptionsBuilder.d = videoOptions
        nativeAdOptionsBuilder.e = 1
        val nativeAdOptions = nativeAdOptionsBuilder.a()
        try {
            builder.b3(q2(nativeAdOptions))
        } catch (e: RemoteException) {
            r.b.b.b.a.w.a.f3("Failed to specify native ad options", e)
        }

        val mAdListener = AdLoadListener()
        try {
            builder.M1(qi2(mAdListener))
        } catch (e: RemoteException) {
            r.b.b.b.a.w.a.f3("Failed to set AdListener.", e)
        }

        // Stays null if building fails, and the request step below relies on that.
        var adLoader: r.b.b.b.a.d? = null
        try {
            adLoader = r.b.b.b.a.d(application, builder.S2())
        } catch (e: RemoteException) {
            r.b.b.b.a.w.a.a3("Failed to build AdLoader.", e)
        }

        // Request registered for the test device
        val requestBuilder = wl2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = yl2(requestBuilder)
        try {
            // No request is made when building the loader failed.
            adLoader?.let { it.b.T2(ui2.a(it.a_4, request)) }
        } catch (e: RemoteException) {
            r.b.b.b.a.w.a.a3("Failed to load ad.", e)
        }
    }
}
