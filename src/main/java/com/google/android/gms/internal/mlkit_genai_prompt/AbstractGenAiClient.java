/*
 * Base client that turns GenAI calls into chains of Guava futures over an AiCoreClient, with each
 * step running on that client's executor. Most calls first resolve an LlmFeature through
 * ensureFeature, which caches it in the feature field via FeatureSetter. Inference calls go one
 * step further through getLlmInstance, which builds and caches one LlmInstance per client with the
 * subclass's createInstance. Subclasses supply createRequest and convertResult to build requests
 * and shape results. The feature, token, download, status and request methods pass their futures
 * through withErrorMapping, so callers see GenAiException failures, and requests are reported to
 * the EventLogger, in more detail when it is a PromptEventSink.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.GenAiException;
import com.google.mlkit.genai.common.StreamingCallback;
import com.google.mlkit.genai.common.internal.GenAiUtils;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractGenAiClient implements AutoCloseable {
  /**
   * Variant numbers for which a feature whose base model is "nano-v4-full" is reported by
   * getBaseModelName as "nano-v4-fast".
   */
  private static final IntSet ALLOWED_VARIANTS = IntSet.of(646, 653, 645, 651);
  /**
   * Feature version passed to getFeature when the feature is first fetched.
   */
  private final int version;
  /**
   * Volatile so the unlocked fast-path read in getLlmInstance sees an instance written under the
   * lock on an executor thread.
   */
  private volatile LlmInstance llmInstance;
  /**
   * True until the first logged success after construction or close; it is sent with that event
   * and then cleared, so later events report false.
   */
  private boolean firstCall = true;
  private final AiCoreClient client;
  /**
   * Set by setFeature once getFeature succeeds and not cleared by close; while it is null,
   * versionOf reports -1 in logs.
   */
  private volatile LlmFeature feature;
  private final EventLogger logger;

  protected AbstractGenAiClient(
      ExecutorService executor, int featureVersion, int mode, EventLogger logger) {
    Context context = MlKitContext.getInstance().getApplicationContext();
    AiCoreOptionsBuilder builder = AiCoreOptions.builder(context);
    builder.setTimeout(Duration.ofMinutes(10));
    // A null executor skips setExecutor and leaves the builder's own setting in place.
    if (executor != null) {
      builder.setExecutor(executor);
    }
    AiCoreOptions options = builder.build();
    this.client = new DefaultAiCoreClient(options);
    this.version = featureVersion;
    this.logger = logger;
    // The logger starts as the last constructor step and close releases it, so each client
    // brackets one start/release pair.
    logger.start();
  }

  /**
   * Returns the cached feature at once; otherwise, on a compatible device, asks the client for the
   * configured version and caches the result when it arrives. The lock covers only the check and
   * the call, so callers arriving before the first fetch completes each start a fetch, and each
   * completion overwrites the field.
   */
  private final synchronized ListenableFuture ensureFeature() {
    if (this.feature != null) {
      return Futures.immediateFuture(this.feature);
    }
    AiCoreClient client = this.client;
    if (!GenAiUtils.isAiCoreCompatible(client.getContext())) {
      // An incompatible device fails at once, without contacting the service.
      return Futures.immediateFailedFuture(
          new GenAiException(null, GenAiException.ErrorCode.AICORE_INCOMPATIBLE));
    }
    ListenableFuture featureFuture = client.getFeature(this.version, -1);
    // FeatureSetter passes the feature through, so callers receive the same object that was
    // cached.
    return Futures.transform(featureFuture, new FeatureSetter(this), client.getExecutor());
  }

  /**
   * Successful results pass through untouched; any Throwable failure is rewritten by ErrorMapper
   * into a GenAiException, which the callback sees before the returned future fails with it.
   */
  private final ListenableFuture withErrorMapping(
      ListenableFuture future, ErrorCallback callback) {
    return Futures.catchingAsync(
        future, Throwable.class, new ErrorMapper(callback), this.client.getExecutor());
  }

  /**
   * Builds the request with no streaming listener and sends it through countTokens, so runRequest
   * resolves to a TokenInfo. A GenAiException from createRequest becomes a failed future, so it
   * flows through the same error mapping as asynchronous failures.
   */
  private final ListenableFuture executeRequest(Object request, LlmInstance instance)
      throws Exception {
    try {
      Object requestProto = createRequest(request, null);
      return instance.countTokens(requestProto, true);
    } catch (GenAiException e) {
      return Futures.immediateFailedFuture(e);
    }
  }

  @Override
  public final void close() {
    // Resetting firstCall makes the next logged success count as a first call again; the cached
    // feature and instance are kept.
    this.client.close();
    this.firstCall = true;
    this.logger.release();
  }

  /**
   * A null feature fails with IllegalStateException, which ErrorMapper does not recognize, so it
   * reports UNKNOWN with that message.
   */
  protected final ListenableFuture getBaseModelName() {
    ListenableFuture nameFuture =
        Futures.transformAsync(
            ensureFeature(),
            input -> {
              LlmFeature feature = (LlmFeature) input;
              if (feature != null) {
                // Example: base name "nano-v4-full" with variant 651 yields "nano-v4-fast"; the
                // same name with a variant not in the set is returned as is.
                if (Objects.equals(feature.getBaseModelName(), "nano-v4-full")
                    && ALLOWED_VARIANTS.contains(feature.getVariant())) {
                  return Futures.immediateFuture("nano-v4-fast");
                }
                return Futures.immediateFuture(feature.getBaseModelName());
              }
              return Futures.immediateFailedFuture(
                  new IllegalStateException("Failed to get base model name. aiFeature is null."));
            },
            this.client.getExecutor());
    return withErrorMapping(nameFuture, ErrorCallback.NO_OP);
  }

  protected final ListenableFuture getTokenCapacity() {
    ListenableFuture capacityFuture =
        Futures.transformAsync(
            ensureFeature(),
            input -> {
              LlmFeature feature = (LlmFeature) input;
              if (feature != null) {
                // A null feature fails the same way as in getBaseModelName.
                return AbstractGenAiClient.this.client.getTokenCapacity(feature);
              }
              return Futures.immediateFailedFuture(
                  new IllegalStateException("Failed to get token capacity. aiFeature is null."));
            },
            this.client.getExecutor());
    return withErrorMapping(capacityFuture, ErrorCallback.NO_OP);
  }

  protected final ListenableFuture getTokenLimit() {
    // Unlike the other queries, an incompatible device gets a successful 0 here instead of an
    // AICORE_INCOMPATIBLE failure, and a null feature also yields 0.
    if (GenAiUtils.isAiCoreCompatible(this.client.getContext())) {
      ListenableFuture limitFuture =
          Futures.transformAsync(
              ensureFeature(),
              input -> {
                LlmFeature feature = (LlmFeature) input;
                if (feature != null) {
                  return AbstractGenAiClient.this.client.getTokenLimit(feature);
                }
                return Futures.immediateFuture(Integer.valueOf(0));
              },
              this.client.getExecutor());
      return withErrorMapping(limitFuture, ErrorCallback.NO_OP);
    }
    return Futures.immediateFuture(Integer.valueOf(0));
  }

  protected final ListenableFuture download(final DownloadCallback callback) {
    ListenableFuture downloadFuture =
        Futures.transformAsync(
            ensureFeature(),
            input -> {
              // The caller's callback is wrapped together with this client before the download
              // starts; the feature is passed on without a null check.
              DownloadCallbackWrapper wrapper =
                  new DownloadCallbackWrapper(AbstractGenAiClient.this, callback);
              return AbstractGenAiClient.this.client.download((LlmFeature) input, wrapper);
            },
            this.client.getExecutor());
    return withErrorMapping(downloadFuture, ErrorCallback.NO_OP);
  }

  protected final ListenableFuture getSessionStatus() {
    ListenableFuture statusFuture =
        Futures.transformAsync(
            getLlmInstance(),
            input -> ((LlmInstance) input).getStatus(),
            this.client.getExecutor());
    return withErrorMapping(statusFuture, ErrorCallback.NO_OP);
  }

  protected final ListenableFuture runRequest(Object request) {
    // Timing starts before the instance is obtained, so the logged duration includes any feature
    // fetch and instance creation.
    final long startMillis = SystemClock.elapsedRealtime();
    ListenableFuture instanceFuture = getLlmInstance();
    AsyncMapper mapper =
        input -> executeRequest(request, (LlmInstance) input);
    AiCoreClient client = this.client;
    ListenableFuture executionFuture =
        Futures.transformAsync(instanceFuture, mapper, client.getExecutor());
    // On success TokenCountMapper logs the count and duration and passes the TokenInfo on as the
    // result.
    TokenCountMapper tokenMapper = new TokenCountMapper(this, startMillis, request);
    ListenableFuture resultFuture =
        Futures.transform(executionFuture, tokenMapper, client.getExecutor());
    // Failures are logged with the feature version, or -1 if no feature is cached yet; a
    // PromptEventSink also gets the AICore error code and type.
    return withErrorMapping(resultFuture, error -> {
      EventLogger logger = AbstractGenAiClient.this.logger;
      if (logger instanceof PromptEventSink) {
        PromptEventSink sink = (PromptEventSink) logger;
        sink.logRequestErrorDetailed(
            request,
            versionOf(AbstractGenAiClient.this.feature),
            error.getErrorCode(),
            error.getAiCoreErrorCode(),
            error.getAiCoreErrorType());
      } else {
        logger.logRequestError(
            request, versionOf(AbstractGenAiClient.this.feature), error.getErrorCode());
      }
    });
  }

  protected final ListenableFuture runStreamingRequest(
      Object request, StreamingCallback callback) {
    final long startMillis = SystemClock.elapsedRealtime();
    // Handed to MetricsStreamingCallback; with a null callback nothing receives it, so it stays 0
    // and 0 is logged.
    final AtomicLong firstTokenTime = new AtomicLong();
    StreamingCallback forwardCallback = null;
    if (callback != null) {
      forwardCallback = new MetricsStreamingCallback(this, firstTokenTime, startMillis, callback);
    }
    ListenableFuture instanceFuture = getLlmInstance();
    // Passes the wrapped callback, or null, to createRequest and streams the request on the
    // instance.
    StreamingRequestMapper requestMapper = new StreamingRequestMapper(this, request, forwardCallback);
    AiCoreClient client = this.client;
    ListenableFuture streamFuture =
        Futures.transformAsync(instanceFuture, requestMapper, client.getExecutor());
    ListenableFuture resultFuture =
        Futures.transform(
            streamFuture,
            result -> {
              // The log options carry NO_ERROR, the feature version in setTopK, the first-call
              // flag, the first-token value and the milliseconds elapsed since startMillis.
              GenerationOptionsBuilder builder = new GenerationOptions.Builder();
              builder.setConfig(EventErrorCode.NO_ERROR);
              builder.setTopK(AbstractGenAiClient.versionOf(AbstractGenAiClient.this.feature));
              builder.setEnabled(AbstractGenAiClient.this.firstCall);
              builder.setDeadlineMicros(firstTokenTime.get());
              builder.setTimeoutMicros(SystemClock.elapsedRealtime() - startMillis);
              // Cleared before convertResult runs, so a conversion that throws still marks the
              // first call as used.
              AbstractGenAiClient.this.firstCall = false;
              Object convertedResult = AbstractGenAiClient.this.convertResult(result);
              EventLogger logger = AbstractGenAiClient.this.logger;
              if (logger instanceof PromptEventSink) {
                PromptEventSink sink = (PromptEventSink) logger;
                sink.logEventDetailed(builder, request, convertedResult, result);
              } else {
                logger.logEvent(builder, request, convertedResult);
              }
              // The converted result completes the returned future; the raw stream result goes
              // only to a PromptEventSink.
              return convertedResult;
            },
            client.getExecutor());
    // Stream failures take the stream error path, which a PromptEventSink by default sends to
    // logInferenceError with the AICore details.
    return withErrorMapping(
        resultFuture,
        error -> {
          EventLogger logger = AbstractGenAiClient.this.logger;
          if (logger instanceof PromptEventSink) {
            PromptEventSink sink = (PromptEventSink) logger;
            sink.logStreamErrorDetailed(
                request,
                versionOf(AbstractGenAiClient.this.feature),
                error.getErrorCode(),
                error.getAiCoreErrorCode(),
                error.getAiCoreErrorType());
          } else {
            logger.logStreamError(
                request, versionOf(AbstractGenAiClient.this.feature), error.getErrorCode());
          }
        });
  }

  /**
   * Returns the cached instance. Otherwise the field is set inside the transform, on the executor,
   * unless a request started alongside has set it first.
   */
  protected final ListenableFuture getLlmInstance() {
    LlmInstance instance = this.llmInstance;
    if (instance != null) {
      return Futures.immediateFuture(instance);
    }
    AiCoreClient client = this.client;
    ListenableFuture featureFuture = ensureFeature();
    return Futures.transform(
        featureFuture,
        featureObj -> {
          // Locks this client, the same monitor as ensureFeature, so two requests racing past the
          // null check create only one instance and both get it.
          synchronized (this) {
            if (this.llmInstance == null) {
              this.llmInstance = createInstance(client, (LlmFeature) featureObj);
            }
            return this.llmInstance;
          }
        },
        client.getExecutor());
  }

  /**
   * Returns tokenInfo unchanged after logging it; for example, a start at 1000 ms and an end at
   * 1250 ms gives 250 in setTimeoutMicros and Duration.ofMillis(250). The logger must override
   * logTokenCountEvent, because the EventLogger default throws.
   */
  final TokenInfo recordTokenCount(
      long startMillis, Object request, TokenInfo tokenInfo) {
    long endMillis = SystemClock.elapsedRealtime();
    long duration = endMillis - startMillis;
    GenerationOptionsBuilder builder = new GenerationOptions.Builder();
    builder.setConfig(EventErrorCode.NO_ERROR);
    builder.setTopK(versionOf(this.feature));
    builder.setEnabled(this.firstCall);
    builder.setTimeoutMicros(duration);
    this.firstCall = false;
    this.logger.logTokenCountEvent(
        builder,
        request,
        tokenInfo.getTokenCount(),
        Duration.ofMillis(duration));
    return tokenInfo;
  }

  private static int versionOf(LlmFeature aiFeature) {
    // Yields -1 while no feature is cached, so early failures still log a version value.
    return aiFeature != null ? aiFeature.getVersion() : -1;
  }

  protected abstract LlmInstance createInstance(
      AiCoreClient client, LlmFeature feature);

  protected abstract Object createRequest(
      Object request, StreamingCallback listener) throws GenAiException;

  protected abstract Object convertResult(Object result);

  public final ExecutorService getExecutor() {
    // The cast requires the client's executor to be an ExecutorService.
    return (ExecutorService) this.client.getExecutor();
  }

  public static final int DEFAULT_CODE = 0;

  /**
   * Called by FeatureSetter; it returns its input, so the transformed future yields the feature
   * just cached.
   */
  final LlmFeature setFeature(LlmFeature input) {
    this.feature = input;
    return input;
  }
}
