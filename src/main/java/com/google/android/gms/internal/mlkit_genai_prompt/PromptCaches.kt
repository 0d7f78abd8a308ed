package com.google.android.gms.internal.mlkit_genai_prompt

import android.os.ParcelFileDescriptor
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.prompt.CachedContext
import com.google.mlkit.genai.prompt.Caches
import com.google.mlkit.genai.prompt.CreateCachedContextRequest
import com.google.mlkit.genai.prompt.GenerateContentRequest
import java.io.File
import java.util.UUID
import org.json.JSONArray

/**
 * A model's prompt caches in the app's storage: explicit entries (a prefix stored under a name) and
 * implicit ones (a prefix that prefixCacheContents caches, under its prefix key). Each kind is a
 * JSON list of metadata, and each entry has a file that the service fills with its state of the
 * prefix.
 *
 * @param model The model's name, once its feature has resolved.
 */
internal class PromptCaches(private val model: suspend () -> String) : Caches {
  private val dir
    get() = File(MlKitContext.getInstance().applicationContext.filesDir, "genai_prompt_caches").apply { mkdirs() }

  @Suppress("UNCHECKED_CAST")
  private fun <T> read(kind: String, parser: CacheMetadataParser): List<T> =
    File(dir, "$kind.json").takeIf { it.exists() }?.let { JSONArray(it.readText()) }
      ?.let { array -> (0 until array.length()).map { parser.parse(array.getJSONObject(it)) as T } }.orEmpty()

  private fun write(kind: String, entries: List<ModelDescriptor>) =
    File(dir, "$kind.json").writeText(JSONArray(entries.map { it.toJson() }).toString())

  private fun explicit() = read<ExplicitCacheMetadata>("explicit", ExplicitCacheMetadataParser)

  private fun implicit() = read<ImplicitCacheMetadata>("implicit", ImplicitCacheMetadataDecoder)

  private fun entry(name: String) =
    explicit().firstOrNull { it.name == name }
      ?: throw GenAiException("No cached context named $name", null, GenAiException.ErrorCode.INVALID_INPUT)

  override suspend fun create(request: CreateCachedContextRequest): CachedContext {
    delete(request.name)
    val path = File(dir, "${UUID.randomUUID()}.cache").path
    write("explicit", explicit() + ExplicitCacheMetadata(request.name, path, request.promptPrefix.textString, model()))
    return CachedContext(request.name)
  }

  override suspend fun get(name: String): CachedContext = CachedContext(entry(name).name)

  override suspend fun list(): List<CachedContext> = explicit().map { CachedContext(it.name) }

  override suspend fun delete(name: String): Boolean = drop("explicit", explicit()) { it.name == name }

  /** Removes the model's implicit entries and their files. */
  suspend fun clearImplicit() {
    val model = model()
    drop("implicit", implicit()) { it.modelName == model }
  }

  /** Removes the [kind] entries that [gone] picks, and their files; whether there were any. */
  private fun <T : ModelDescriptor> drop(kind: String, entries: List<T>, gone: (T) -> Boolean): Boolean {
    val (dropped, kept) = entries.partition(gone)
    write(kind, kept)
    dropped.forEach { File(it.description).delete() }
    return dropped.isNotEmpty()
  }

  /**
   * The cache handle a request is sent with: its named cached context's, or for a prefix that
   * prefixCacheContents caches, the implicit entry's (kept, or made, with this access time); else
   * null.
   */
  fun handle(request: GenerateContentRequest, model: String): PrefixCacheConfig? {
    request.cachedContextName?.let { name ->
      val entry = entry(name)
      return handle(listOf(LlmContent.ofText(0, entry.promptPrefix)), File(entry.description))
    }
    val prefix = GenerativeModelUtils.prefixCacheContents(request).ifEmpty { return null }
    val name = keyForPrefixMessages(prefix)
    val (old, others) = implicit().partition { it.name == name && it.modelName == model }
    val path = old.firstOrNull()?.description ?: File(dir, "${UUID.randomUUID()}.cache").path
    write("implicit", others + ImplicitCacheMetadata(name, path, System.currentTimeMillis(), model))
    return handle(prefix, File(path))
  }

  /** The prefix with its cache file to read, and while that is empty, to write the service's state to. */
  private fun handle(prefix: List<LlmContent>, file: File): PrefixCacheConfig {
    val empty = file.length() == 0L
    file.createNewFile()
    val builder = PrefixCacheConfig.builder().setPromptPrefix(prefix).setCacheFileToRead(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    if (empty) builder.setCacheFileToWrite(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY))
    return builder.build()
  }
}
