package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class zzim {

  /**
   * Defaults are temperature 0.1, topK 3, topP 1.0, one candidate, streaming on and batching off.
   * Stop sequences use zzof.zzk(). Output, input and context token limits, seed and priority are
   * 0. Messages, callback, cache config and schema are not preset.
   */
  public static zzil zzy() {
    zzhu builder = new zzhu();
    builder.zzb(0.1f);
    builder.zzc(3);
    builder.zze(zzof.zzk());
    builder.zzf(0);
    builder.zzg(0);
    builder.zzk(0);
    builder.zzl(0);
    builder.zzm(0);
    builder.zzj(true);
    builder.zzh(1);
    builder.zzn(123);
    builder.zzo(zzep.zza);
    builder.zzp(0);
    builder.zzd(1.0f);
    builder.zzs(false);
    builder.zzt(zzke.zza);
    return builder;
  }

  zzim() {}

  public abstract zzof zza();

  public abstract float zzb();

  public abstract int zzc();

  public abstract float zzd();

  public abstract zzof zze();

  public abstract int zzf();

  public abstract int zzg();

  public abstract int zzh();

  public abstract zzja zzi();

  public abstract boolean zzj();

  public abstract int zzk();

  public abstract int zzl();

  public abstract int zzm();

  public abstract File zzn();

  public abstract File zzo();

  public abstract File zzp();

  public abstract int zzq();

  abstract zzep zzr();

  public abstract int zzs();

  public abstract zzii zzt();

  public abstract zzip zzu();

  public abstract boolean zzv();

  public abstract zzjb zzw();

  @Deprecated
  public abstract zzke zzx();

  /**
   * Builds the zzcl config in this order: cache prefix, schema, callback, messages, then scalar
   * settings. Any check failure throws before the config is built.
   */
  final zzcl zzz(Context context, Executor executor) {
    zzck configBuilder = zzcl.zzb();
    zzii cacheConfig = zzt();
    if (cacheConfig != null) {
      ParcelFileDescriptor cacheFile = cacheConfig.zzb();
      // As the messages say, the prefix and cacheFileToRead come as a pair. An empty prefix needs
      // no read file, and a non-empty prefix needs one.
      if (cacheConfig.zza().isEmpty()) {
        zzms.zzb(
            cacheFile == null, "promptPrefix is required when cacheFileToRead is not null.");
      } else {
        zzms.zze(
            cacheFile, "cacheFileToRead is required when promptPrefix is not empty.");
      }
      if (cacheFile != null) {
        long fileSize = cacheFile.getStatSize();
        long reportedSize = cacheFile.getStatSize();
        // Cache files are limited to 200 MiB.
        if (fileSize > 209715200L) {
          // Only strictly larger files throw. A file of exactly 209715200 bytes (200 × 1024 ×
          // 1024) is accepted.
          throw new IllegalArgumentException(
              zzmt.zzc("Cache file should be less than %s bytes: %s", 209715200, reportedSize));
        }
      }
      int mode = cacheConfig.zzc();
      ParcelFileDescriptor writeFileDescriptor = cacheConfig.zzd();
      // A writer is created only when a write descriptor is given; otherwise null is passed on.
      zzbg cacheWriter = writeFileDescriptor != null ? zzhi.zza(writeFileDescriptor, executor, cacheConfig.zze()) : null;
      zzcf reqBuilder = zzcg.zzc();
      List messages = cacheConfig.zza();
      List itemList = new ArrayList();
      int size = messages.size();
      // Prefix messages may only be kinds 0, 6, 7 and 8. An image (1) or any other kind throws
      // IllegalArgumentException. Text here must be non-null.
      for (int i = 0; i < size; i++) {
        zzif curLlmMessage = (zzif) messages.get(i);
        int type = curLlmMessage.zzk();
        if (type == 0) {
          zzcc contentPartBuilder = zzcd.zzk();
          contentPartBuilder.zza(curLlmMessage.zza());
          contentPartBuilder.zzd(0);
          contentPartBuilder.zzb(Objects.requireNonNull(curLlmMessage.zzb()));
          itemList.add(contentPartBuilder.zzj());
        } else if (type == 6) {
          zzcc contentPartBuilder = zzcd.zzk();
          contentPartBuilder.zza(curLlmMessage.zza());
          contentPartBuilder.zzd(6);
          contentPartBuilder.zzf(curLlmMessage.zzh().zze());
          itemList.add(contentPartBuilder.zzj());
        } else if (type == 7) {
          zzcc contentPartBuilder = zzcd.zzk();
          contentPartBuilder.zza(curLlmMessage.zza());
          contentPartBuilder.zzd(7);
          contentPartBuilder.zzg(curLlmMessage.zzi().zze());
          itemList.add(contentPartBuilder.zzj());
        } else if (type == 8) {
          zzcc contentPartBuilder = zzcd.zzk();
          contentPartBuilder.zza(curLlmMessage.zza());
          contentPartBuilder.zzd(8);
          contentPartBuilder.zzh(curLlmMessage.zzj().zzc());
          itemList.add(contentPartBuilder.zzj());
        } else {
          int value = curLlmMessage.zzk();
          // The capacity is the digit count plus 37, the length of the fixed prefix. For example,
          // type 5 gives 38.
          throw new IllegalArgumentException(
              new StringBuilder(
                      String.valueOf(value).length()
                          + 37)
                  .append("Unsupported type for prefix message: ")
                  .append(value)
                  .toString());
        }
      }
      reqBuilder.zza(itemList);
      reqBuilder.zzb(cacheFile);
      reqBuilder.zzc(mode);
      reqBuilder.zzd(cacheWriter);
      configBuilder.zzp(reqBuilder.zze());
    }
    zzip schema = zzu();
    if (schema != null) {
      configBuilder.zzs(schema.zzw());
    }
    zzja callback = zzi();
    if (callback != null) {
      // Wrapped so that each code and text pair reaches the callback.
      configBuilder.zzg(new zzik(this, callback));
    }
    Bundle parameters = new Bundle();
    zzob messagesBuilder = new zzob();
    ArrayList parts = new ArrayList();
    List messagesList = zza();
    int messageSize = messagesList.size();
    // Messages keep their list order. Each kind code maps to a content part with the same code.
    for (int i = 0; i < messageSize; i++) {
      zzif message = (zzif) messagesList.get(i);
      switch (message.zzk()) {
        case 0:
          {
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(0);
            contentPartBuilder.zzb(message.zzb());
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        case 1:
          {
            message.zze();
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(1);
            contentPartBuilder.zzc(message.zzc().asShared());
            contentPartBuilder.zze(false);
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        case 2:
          {
            message.zzd();
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(2);
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        case 3:
          {
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(3);
            message.zzf();
            throw null;
          }
        case 4:
          {
            message.zzg();
            throw null;
          }
        case 6:
          {
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(6);
            contentPartBuilder.zzf(message.zzh().zze());
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        case 7:
          {
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(7);
            contentPartBuilder.zzg(message.zzi().zze());
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        case 8:
          {
            zzcc contentPartBuilder = zzcd.zzk();
            contentPartBuilder.zza(message.zza());
            contentPartBuilder.zzd(8);
            contentPartBuilder.zzh(message.zzj().zzc());
            messagesBuilder.zzd(contentPartBuilder.zzj());
            break;
          }
        default:
          {
            // Kind 5 and unknown codes land here. This loop throws UnsupportedOperationException,
            // unlike the IllegalArgumentException of the prefix loop. Capacity is digits plus 32,
            // the prefix length.
            int type = message.zzk();
            throw new UnsupportedOperationException(
                new StringBuilder(
                        String.valueOf(type)
                            .length()
                            + 32)
                    .append("Unsupported type in LlmMessage: ")
                    .append(type)
                    .toString());
          }
      }
    }
    // The Bundle is attached only when it holds file descriptors.
    if (parameters.hasFileDescriptors()) {
      configBuilder.zzl(parameters);
    }
    configBuilder.zza(messagesBuilder.zze());
    configBuilder.zzb(zzb());
    configBuilder.zzc(zzc());
    configBuilder.zzr(zzd());
    configBuilder.zzd(zze());
    configBuilder.zze(zzf());
    configBuilder.zzf(zzg());
    configBuilder.zzh(zzj());
    configBuilder.zzi(zzh());
    configBuilder.zzj(zzk());
    configBuilder.zzk(zzl());
    // Always 0, whatever the request holds.
    configBuilder.zzq(0);
    configBuilder.zzm(zzq());
    configBuilder.zzn(zzde.zza());
    configBuilder.zzo(0);
    configBuilder.zzt(zzv());
    // Sends null when the legacy format's zza() is empty, otherwise its zzc().
    configBuilder.zzu(
        zzx().zza().isEmpty()
            ? null
            : zzx().zzc());
    return configBuilder.zzv();
  }
}
