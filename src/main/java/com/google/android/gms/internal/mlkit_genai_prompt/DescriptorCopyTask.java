/*
 * Run by DataTransporter on its executor, one task per descriptor pair. The flag passed to the
 * callback is false only when an IOException is thrown while copying or closing.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import android.util.Pair;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Copies a read descriptor into a write descriptor, closes both and tells the callback. */
final class DescriptorCopyTask implements Runnable {
  private final Pair pair;
  private final CacheWriteCallback callback;

  DescriptorCopyTask(DataTransporter transporter, Pair pair, CacheWriteCallback callback) {
    this.pair = pair;
    this.callback = callback;
  }

  @Override
  public void run() {
    boolean ok = true;
    // The auto-close streams close their descriptors when the try block ends, on error as well as
    // on success.
    try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) pair.first);
        FileOutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) pair.second)) {
      byte[] buffer = new byte[8192];
      // The loop ends at end of stream, when read returns -1.
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      ok = false;
    }
    if (callback != null) {
      callback.onCacheWritten(ok);
    }
  }
}
