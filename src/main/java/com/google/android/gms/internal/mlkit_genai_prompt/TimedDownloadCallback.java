/*
 * Forwards download events to a delegate. It first records how long after construction the start,
 * failure or completion event arrived. Each timed event takes a new TimeMark from the same clock
 * as startTime, as elapsedBetween requires. Progress events are passed on untimed. Recording comes
 * before forwarding, so if the recorder throws, the delegate is not told.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

public class TimedDownloadCallback extends AiCoreDownloadCallbackStub {
   private final AiCoreDownloadCallback delegate;
   private final DownloadLatencyRecorder recorder;
   private final NanoClock clock;
   private final TimeMark startTime;

   public TimedDownloadCallback(AiCoreDownloadCallback delegate, DownloadLatencyRecorder recorder, NanoClock clock) {
      this.delegate = delegate;
      this.recorder = recorder;
      this.clock = clock;
      // All three measurements count from this mark. For example, created at 1,000 ns and
      // completed at 5,000 ns records 4,000 ns.
      this.startTime = new TimeMark(clock);
   }

   @Override
   public final void onDownloadStarted(String featureName, long bytesToDownload) throws RemoteException {
      this.recorder.recordStarted(TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock)));
      this.delegate.onDownloadStarted(featureName, bytesToDownload);
   }

   @Override
   public final void onDownloadProgress(String featureName, long bytesDownloaded) throws RemoteException {
      this.delegate.onDownloadProgress(featureName, bytesDownloaded);
   }

   @Override
   public final void onDownloadFailed(String featureName, int status, String message) throws RemoteException {
      // The failure status is recorded along with the elapsed time.
      this.recorder.recordFailed(TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock)), status);
      this.delegate.onDownloadFailed(featureName, status, message);
   }

   @Override
   public final void onDownloadCompleted(String featureName) throws RemoteException {
      this.recorder.recordCompleted(TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock)));
      this.delegate.onDownloadCompleted(featureName);
   }
}
