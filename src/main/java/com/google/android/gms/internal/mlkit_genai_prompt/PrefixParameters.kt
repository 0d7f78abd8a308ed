/*
 * Holds a prompt prefix as a list of messages, plus optional file descriptors to write and read.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.os.ParcelFileDescriptor

data class PrefixParameters(
  val prefixMessages: List<LlmMessage>,
  val fileDescriptorToWrite: ParcelFileDescriptor?,
  val fileDescriptorToRead: ParcelFileDescriptor?,
) {
  /**
   * An empty prefix gives no messages; otherwise the prefix becomes one text message from
   * LlmMessage.ofText with first argument 0.
   */
  constructor(
    promptPrefix: String,
    fileDescriptorToWrite: ParcelFileDescriptor?,
    fileDescriptorToRead: ParcelFileDescriptor?,
  ) : this(
    if (promptPrefix.isEmpty()) emptyList() else listOf(LlmMessage.ofText(0, promptPrefix)),
    fileDescriptorToWrite,
    fileDescriptorToRead,
  )
}
