package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.RemoteException;

import java.time.Duration;

public class TimedDownloadCallback extends AiCoreDownloadCallbackStub {
   private final AiCoreDownloadCallback delegate;
   private final DownloadLatencyRecorder recorder;
   private final NanoClock clock;
   private final TimeMark startTime;

   public TimedDownloadCallback(AiCoreDownloadCallback delegate, DownloadLatencyRecorder recorder, NanoClock clock) {
      this.delegate = delegate;
      this.recorder = recorder;
      this.clock = clock;
      this.startTime = new TimeMark(clock);
   }

   @Override
   public final void onDownloadStarted(String id, long value) throws RemoteException {
      Duration executionStopTime = TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock));
      this.recorder.recordStarted(executionStopTime);
      this.delegate.onDownloadStarted(id, value);
   }

   @Override
   public final void onDownloadProgress(String id, long value) throws RemoteException {
      this.delegate.onDownloadProgress(id, value);
   }

   @Override
   public final void onDownloadFailed(String id, int code, String detail) throws RemoteException {
      Duration executionStopTime = TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock));
      this.recorder.recordFailed(executionStopTime, code);
      this.delegate.onDownloadFailed(id, code, detail);
   }

   @Override
   public final void onDownloadCompleted(String id) throws RemoteException {
      Duration executionStopTime = TimeMark.elapsedBetween(this.startTime, new TimeMark(this.clock));
      this.recorder.recordCompleted(executionStopTime);
      this.delegate.onDownloadCompleted(id);
   }
}
