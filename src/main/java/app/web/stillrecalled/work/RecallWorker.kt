/*
 * Checks watched items against live recalls in the background and raises a notification for each
 * match. schedule keeps one periodic request, every 12 hours with a network connection. Each run
 * of doWork calls LiveRecalls.refresh with the app's store and passes each hit's key, listing
 * title and recall object to notify. channel creates the high-importance "recalls" channel that
 * notify posts to. A failure other than cancellation asks WorkManager to retry.
 */
package app.web.stillrecalled.work

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.web.stillrecalled.MainActivity
import app.web.stillrecalled.R
import app.web.stillrecalled.StillRecalledApp
import app.web.stillrecalled.data.LiveRecalls
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/** The background recall check: twice a day it runs the live refresh and notifies each watched
 *  item that now matches a new recall. */
class RecallWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        // If the application is not a StillRecalledApp, the cast throws ClassCastException, which
        // the general catch turns into a retry.
        val app = applicationContext as StillRecalledApp
        for ((w, alert) in LiveRecalls.refresh(app, app.store).hits) {
            notify(app, w.key, w.listing.optString("title"), alert.getJSONObject("recall"))
        }
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // CPSC unreachable or the engine not running: WorkManager tries again later.
        Log.w("StillRecalled", "recall check: ${e.message?.take(120)}")
        Result.retry()
    }

    companion object {
        private const val CHANNEL = "recalls"

        fun channel(context: Context) = NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("Recalls on watched items").build(),
        )

        /** Keeps one periodic check, every 12 hours while online; a later call leaves it as it is. */
        fun schedule(context: Context) = WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "recall-check", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<RecallWorker>(12, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build(),
        )

        /** One notification per watched item ([key]); a tap opens the Watching tab. */
        fun notify(context: Context, key: String, title: String, recall: JSONObject) {
            // The extra asks MainActivity to open the Watching tab. CLEAR_TOP with NEW_TASK reuses
            // an existing task instead of stacking a new activity.
            val open = Intent(context, MainActivity::class.java).putExtra(MainActivity.OPEN_WATCH, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // trim removes the trailing space when the hazard is empty: product "Crib" with no
            // hazard gives "CPSC recalled the Crib.".
            val text = "CPSC recalled the ${recall.optString("product")}. ${recall.optString("hazard")}".trim()
            val notification = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(PendingIntent.getActivity(context, key.hashCode(), open,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build()
            // Tag key with id 1 means a later alert for the same item replaces its earlier
            // notification instead of adding a second.
            NotificationManagerCompat.from(context).notify(key, 1, notification)
        }
    }
}
