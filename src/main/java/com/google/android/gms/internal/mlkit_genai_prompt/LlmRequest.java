/*
 * Describes one text-generation request and turns it into the LlmRequestParcel sent for inference.
 * builder presets every scalar setting. toInferenceRequest then reads the getters in a fixed
 * order: it turns prefix-cache content and each message into LlmMessageParcel objects, wraps the
 * response callback, and copies the scalar settings. Each message is converted through
 * LlmMessageParcel.builder, so the type and payload checks in LlmMessageParcelBuilder.build run
 * for every part, and any failure aborts the whole conversion.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class LlmRequest {

  /**
   * Defaults are temperature 0.1, topK 3, topP 1.0, one candidate, streaming on and thinking off.
   * Stop sequences use BaseImmutableList.of(). Output, input and context token limits and priority are
   * 0, the seed 123. Messages, callback, cache config and schema are not preset.
   */
  public static LlmRequestBuilder builder() {
    LlmRequestBuilderImpl builder = new LlmRequestBuilderImpl();
    builder.setTemperature(0.1f);
    builder.setTopK(3);
    builder.setStopSequences(BaseImmutableList.of());
    builder.zzf(0);
    builder.setMaxOutputTokens(0);
    builder.zzk(0);
    builder.zzl(0);
    builder.zzm(0);
    builder.setStreaming(true);
    builder.setCandidateCount(1);
    builder.setSeed(123);
    // The safety level and the empty tools are not listed in the javadoc above. Because EMPTY
    // declares no functions, a request built with this default sends null tools from
    // toInferenceRequest.
    builder.setSafetyLevel(SafetyLevel.DEFAULT);
    builder.zzp(0);
    builder.setTopP(1.0f);
    builder.setEnableThinking(false);
    builder.setTools(LlmFunctionTools.EMPTY);
    return builder;
  }

  LlmRequest() {}

  public abstract BaseImmutableList getMessages();

  public abstract float getTemperature();

  public abstract int getTopK();

  public abstract float getTopP();

  public abstract BaseImmutableList getStopSequences();

  /**
   * Copied into LlmRequestParcelBuilder.zze by toInferenceRequest, and builder presets it to 0
   * through zzf.
   */
  public abstract int zzf();

  public abstract int getMaxOutputTokens();

  public abstract int getCandidateCount();

  public abstract LlmResponseCallback getResponseCallback();

  public abstract boolean isStreaming();

  /**
   * zzk and zzl are forwarded to the config builder's zzj and zzk, one position shifted, so
   * matching names do not line up.
   */
  public abstract int zzk();

  public abstract int zzl();

  /**
   * Not every getter is read by toInferenceRequest: zzm, the three File getters, getSafetyLevel,
   * zzs and zzw are not passed on there.
   */
  public abstract int zzm();

  public abstract File zzn();

  public abstract File zzo();

  public abstract File zzp();

  public abstract int getSeed();

  abstract SafetyLevel getSafetyLevel();

  public abstract int zzs();

  public abstract PrefixCacheConfig getPrefixCacheConfig();

  public abstract LlmResponseSchema getResponseSchema();

  public abstract boolean isEnableThinking();

  public abstract zzjb zzw();

  @Deprecated
  public abstract LlmFunctionTools getTools();

  /**
   * Builds the LlmRequestParcel config in this order: cache prefix, schema, callback, messages, then scalar
   * settings. Any check failure throws before the config is built.
   */
  final LlmRequestParcel toInferenceRequest(Context context, Executor executor) {
    LlmRequestParcelBuilder configBuilder = LlmRequestParcel.builder();
    PrefixCacheConfig cacheConfig = getPrefixCacheConfig();
    // The cache block runs only when a prefix-cache config is set, and the prefix must come with a
    // cache file to read. For example, an empty prefix with a file throws
    // IllegalArgumentException, and two prefix messages without a file throw NullPointerException
    // from checkNotNull.
    if (cacheConfig != null) {
      ParcelFileDescriptor cacheFile = cacheConfig.getCacheFileToRead();
      if (cacheConfig.getPromptPrefix().isEmpty()) {
        Preconditions.checkArgument(
            cacheFile == null, "promptPrefix is required when cacheFileToRead is not null.");
      } else {
        Preconditions.checkNotNull(
            cacheFile, "cacheFileToRead is required when promptPrefix is not empty.");
      }
      if (cacheFile != null) {
        // getStatSize gives the size in bytes, or -1 when the descriptor is not a regular file, so
        // a non-file passes this check.
        long fileSize = cacheFile.getStatSize();
        long reportedSize = cacheFile.getStatSize();
        // Cache files are limited to 200 MiB.
        if (fileSize > 209715200L) {
          throw new IllegalArgumentException(
              Strings.lenientFormat("Cache file should be less than %s bytes: %s", 209715200, reportedSize));
        }
      }
      int cacheTokenCount = cacheConfig.getCacheTokenCount();
      ParcelFileDescriptor writeFileDescriptor = cacheConfig.getCacheFileToWrite();
      // A writer callback is made only when a descriptor to write to exists. It runs on the given
      // executor and reports through the config's write callback.
      InferenceStateCallback cacheWriter = writeFileDescriptor != null ? StateCacheUtil.newCacheWriter(writeFileDescriptor, executor, cacheConfig.getCacheWriteCallback()) : null;
      PrefixCacheParcelBuilder prefixCacheBuilder = PrefixCacheParcel.builder();
      List promptPrefix = cacheConfig.getPromptPrefix();
      List prefixMessages = new ArrayList();
      int size = promptPrefix.size();
      // Prefix messages accept only types 0, 6, 7 and 8, and image and file types are rejected.
      // Each part goes through build, so a type 8 prefix part whose role is not 2 also throws.
      for (int i = 0; i < size; i++) {
        LlmContent curLlmMessage = (LlmContent) promptPrefix.get(i);
        int type = curLlmMessage.getType();
        if (type == 0) {
          LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
          contentPartBuilder.setRole(curLlmMessage.getRole());
          contentPartBuilder.setType(0);
          // requireNonNull fails on missing text before build is reached, so the error comes from
          // here rather than from build's check.
          contentPartBuilder.setText(Objects.requireNonNull(curLlmMessage.getText()));
          prefixMessages.add(contentPartBuilder.build());
        } else if (type == 6) {
          LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
          contentPartBuilder.setRole(curLlmMessage.getRole());
          contentPartBuilder.setType(6);
          contentPartBuilder.setFunctionCall(curLlmMessage.getFunctionCall().toParcel());
          prefixMessages.add(contentPartBuilder.build());
        } else if (type == 7) {
          LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
          contentPartBuilder.setRole(curLlmMessage.getRole());
          contentPartBuilder.setType(7);
          contentPartBuilder.setFunctionResponse(curLlmMessage.getFunctionResponse().toParcel());
          prefixMessages.add(contentPartBuilder.build());
        } else if (type == 8) {
          LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
          contentPartBuilder.setRole(curLlmMessage.getRole());
          contentPartBuilder.setType(8);
          contentPartBuilder.setTools(curLlmMessage.getTools().toParcel());
          prefixMessages.add(contentPartBuilder.build());
        } else {
          throw new IllegalArgumentException(
              new StringBuilder(
                      String.valueOf(type).length()
                          + 37)
                  .append("Unsupported type for prefix message: ")
                  .append(type)
                  .toString());
        }
      }
      prefixCacheBuilder.setPrefixMessages(prefixMessages);
      prefixCacheBuilder.setCacheFileToRead(cacheFile);
      prefixCacheBuilder.setCacheTokenCount(cacheTokenCount);
      prefixCacheBuilder.setStateCallback(cacheWriter);
      configBuilder.setPrefixCache(prefixCacheBuilder.build());
    }
    LlmResponseSchema schema = getResponseSchema();
    if (schema != null) {
      configBuilder.setResponseSchema(schema.toSchemaParcel());
    }
    LlmResponseCallback callback = getResponseCallback();
    if (callback != null) {
      // The forwarder receives this request as well as the callback, so it can read the request's
      // settings while streaming.
      configBuilder.setResponseCallback(new StreamingResponseForwarder(this, callback));
    }
    Bundle parameters = new Bundle();
    ImmutableListBuilder messagesBuilder = new ImmutableListBuilder();
    List messagesList = getMessages();
    int messageSize = messagesList.size();
    // Messages keep their input order. Types outside 0 to 4 and 6 to 8, for example 5, end in
    // UnsupportedOperationException instead of the IllegalArgumentException used for the prefix.
    for (int i = 0; i < messageSize; i++) {
      LlmContent message = (LlmContent) messagesList.get(i);
      switch (message.getType()) {
        case 0:
          {
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(0);
            // Unlike the prefix loop, text is not null-checked here, so a missing text fails
            // inside build with NullPointerException.
            contentPartBuilder.setText(message.getText());
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        case 1:
          {
            message.zze();
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(1);
            // asShared gives a bitmap whose pixels are in shared memory, which is then set as the
            // part's image.
            contentPartBuilder.setImage(message.getImage().asShared());
            contentPartBuilder.zze(false);
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        case 2:
          {
            message.zzd();
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(2);
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        case 3:
          {
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(3);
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
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(6);
            contentPartBuilder.setFunctionCall(message.getFunctionCall().toParcel());
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        case 7:
          {
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(7);
            contentPartBuilder.setFunctionResponse(message.getFunctionResponse().toParcel());
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        case 8:
          {
            LlmMessageParcelBuilder contentPartBuilder = LlmMessageParcel.builder();
            contentPartBuilder.setRole(message.getRole());
            contentPartBuilder.setType(8);
            contentPartBuilder.setTools(message.getTools().toParcel());
            messagesBuilder.add(contentPartBuilder.build());
            break;
          }
        default:
          {
            int type = message.getType();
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
    if (parameters.hasFileDescriptors()) {
      configBuilder.zzl(parameters);
    }
    configBuilder.setMessages(messagesBuilder.build());
    // The scalar settings are copied last, so a failed message conversion above never reaches
    // them.
    configBuilder.setTemperature(getTemperature());
    configBuilder.setTopK(getTopK());
    configBuilder.setTopP(getTopP());
    configBuilder.setStopSequences(getStopSequences());
    configBuilder.zze(zzf());
    configBuilder.setMaxOutputTokens(getMaxOutputTokens());
    configBuilder.setStreaming(isStreaming());
    configBuilder.setCandidateCount(getCandidateCount());
    configBuilder.zzj(zzk());
    configBuilder.zzk(zzl());
    // zzq and zzo are always 0 here, whatever the request holds, and zzn always gets zzde.zza().
    configBuilder.zzq(0);
    configBuilder.setSeed(getSeed());
    configBuilder.zzn(zzde.zza());
    configBuilder.zzo(0);
    configBuilder.setEnableThinking(isEnableThinking());
    // Sends null when the tools declare no functions, otherwise the tools as a parcel.
    configBuilder.setTools(
        getTools().getFunctionDeclarations().isEmpty()
            ? null
            : getTools().toParcel());
    return configBuilder.build();
  }
}
