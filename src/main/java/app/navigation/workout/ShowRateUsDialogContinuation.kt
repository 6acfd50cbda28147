/*
 * Decides off the main thread whether to ask for a rating, using stored preferences and the log
 * row count, and signals a yes by posting true to the view model's loading value. A prompt already
 * shown can repeat only while no feedback flag is set.
 */
package app.navigation.workout

import androidx.preference.PreferenceManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.data.TimerDatabaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun WorkoutViewModel.checkShowRate() {
    withContext(Dispatchers.Default) {
        val application = repository.application
        val prefs = PreferenceManager.getDefaultSharedPreferences(application)

        var show = false

        if (prefs.getBoolean("isRateUsShown", false)) {
            if (!prefs.getBoolean("isFeedBackSend", false)) {
                // A missing timestamp reads as 0, which the check below never treats as due, so
                // the prompt is not repeated.
                val lastRateUsPromptTime = prefs.getLong("rateShownTimestamp", 0L)
                // Ask again once 28 days have passed since the last prompt
                if (lastRateUsPromptTime > 0 &&
                    System.currentTimeMillis() - lastRateUsPromptTime > 2419200000L
                ) {
                    show = true
                }
            }
        } else {
            val database = TimerDatabaseRepository.getInstance(application).database
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM logs_table ", 0)
            database.assertNotSuspendingTransaction()
            var rowCount = 0L
            // Both the cursor and the acquired query are released in finally, even when reading
            // fails.
            val cursor = DBUtil.query(database, query, false, null)
            try {
                if (cursor.moveToFirst()) {
                    rowCount = cursor.getLong(0)
                }
            } finally {
                cursor.close()
                query.release()
            }
            Timber.d("Logs rowCount = %d", rowCount)
            // At least six logs are needed; exactly five does not trigger the prompt.
            if (rowCount > 5) {
                show = true
            }
        }

        if (show) {
            delay(500)
            loading.postValue(true)
        }
    }
}
