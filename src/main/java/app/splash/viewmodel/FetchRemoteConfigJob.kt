/*
 * Fetches Firebase Remote Config on the Default dispatcher and then acts on the license state. In
 * the free version the promo_day value is parsed as JSON and handed to the shared PromoManager to
 * schedule a promo, and otherwise the stored promo is cleared. JSON that cannot be parsed is only
 * logged.
 */
package app.splash.viewmodel

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.license.LicenseManager
import app.promo.PromoManager
import timber.log.Timber

/**
 * Fetches and activates the Firebase Remote Config data. In the free version the promo day
 * parameter schedules the promo, otherwise the promo event is cancelled.
 */
class FetchRemoteConfigJob(private val viewModel: LicenseViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchRemoteConfig(viewModel)
}

suspend fun fetchRemoteConfig(viewModel: LicenseViewModel){
     withContext(Dispatchers.Default) {

         // Lazily created, shared promo manager
         val promoManager = PromoManager.instance ?: synchronized(PromoManager.Companion) {
             PromoManager.instance ?: PromoManager(viewModel.getApplication()).also {
                 PromoManager.instance = it
             }
         }

         Timber.i("Fetch RemoteConfig Data")
         val remoteConfig = FirebaseRemoteConfig.getInstance()
         remoteConfig.fetchAndActivate()
         if(LicenseManager.getInstance().isFreeVersion(promoManager.context)){
             val promoParamKey = "promo_day"
             val promoParamString = remoteConfig.getString(promoParamKey)
             if (!TextUtils.isEmpty(promoParamKey) && !TextUtils.isEmpty(promoParamString)) {
                 try {
                     // The JSONObject constructor throws JSONException when the string is not a
                     // JSON object, and the catch below then logs it and skips scheduling.
                     val promoInfoData = JSONObject(promoParamString)
                     val promoDay = promoParamKey
                     //Schedule the promo only for the promo day parameter
                     if (promoParamKey == promoDay) {
                         promoManager.scheduleFromConfig(promoInfoData)
                     }
                 } catch (e: JSONException) {
                     Timber.i("Cannot parse Firebase Remote config JSON \n\n $e")
                 }
             }
         } else {
             // Outside the free version no config value is read, and any promo kept in preferences
             // is cleared instead.
             promoManager.prefs.clearPromo()
         }
     }
 }
