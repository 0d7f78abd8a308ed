/*
 * Turns prompt-prefix messages into a cache key. keyForPrefixMessages sorts the items into
 * function declarations, role-2 instructions and role-0 text. buildPrefixKey then writes them into
 * one canonical string and hashes it with SHA-256. Every string is written as length:text, and
 * appendSchema recurses through items, properties and anyOf. A lone role-0 text message skips
 * hashing and returns its text as is.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import java.security.MessageDigest

/**
 * Sections always come in the order sys, tools, text, and an empty section is left out. A null
 * systemInstruction and an empty one therefore give the same key.
 */
internal fun buildPrefixKey(
  systemInstruction: String?,
  functions: List<FunctionDeclarationInfo>,
  textPrefix: String,
): String {
  val canonical = buildString {
    if (!systemInstruction.isNullOrEmpty()) {
      append("sys=")
      appendLengthPrefixed(systemInstruction)
      append('\n')
    }

    if (functions.isNotEmpty()) {
      append("tools=[")
      // Declarations are sorted with ValueOrderComparator first, so the key follows that ordering
      // rather than the caller's list order.
      functions.sortedWith(ValueOrderComparator()).forEachIndexed { i, function ->
        if (i > 0) append(',')
        append("{name=")
        appendLengthPrefixed(function.name)
        // Each optional field gets a label only when it is present. This keeps a missing
        // description apart from an empty one, which is written as "desc=0:".
        function.description?.let {
          append(",desc=")
          appendLengthPrefixed(it)
        }
        function.parameters?.let {
          append(",params=")
          appendSchema(it)
        }
        function.response?.let {
          append(",resp=")
          appendSchema(it)
        }
        append('}')
      }
      append("]\n")
    }

    // If a text prefix is provided (either from outside or derived from keyForPrefixMessages),
    // include it in the prefix key.
    if (textPrefix.isNotEmpty()) {
      append("text=")
      appendLengthPrefixed(textPrefix)
      append('\n')
    }
  }

  // The digest is 64 hex characters, placed after the fixed label.
  return "mlkit_static_prefix_v1:${sha256Hex(canonical)}"
}

/**
 * Derives the implicit-cache prefix key from prefix messages, or returns `""` when nothing
 * cacheable is present.
 *
 * A single plain text message with role 0 returns its text directly; other prefixes are
 * canonicalized through [buildPrefixKey].
 *
 * @param prefixMessages Prompt-prefix messages, in input order.
 */
internal fun keyForPrefixMessages(prefixMessages: List<LlmContent>): String {
  if (prefixMessages.isEmpty()) return ""

  // A null text here yields "", which callers treat the same as "nothing cacheable".
  if (prefixMessages.size == 1 && prefixMessages[0].role == 0 && prefixMessages[0].type == 0) {
    return prefixMessages[0].text ?: ""
  }

  val functions = ArrayList<FunctionDeclarationInfo>()
  val instructions = ArrayList<String>()
  val textParts = ArrayList<String>()

  for (item in prefixMessages) {
    // Type 8 is tested first, so its role is never looked at. Role and type pairs that match no
    // branch add nothing to the key.
    when {
      // Items of type 8 carry function declarations.
      item.type == 8 -> {
        item.functionTools?.let { functions.addAll(it.declarations) }
      }
      item.role == 2 && item.type == 0 -> {
        val text = item.text
        if (!text.isNullOrEmpty()) {
          instructions.add(text)
        }
      }
      item.role == 0 && item.type == 0 -> {
        val text = item.text
        if (!text.isNullOrEmpty()) {
          textParts.add(text)
        }
      }
    }
  }

  // Instructions ["a","b"] join to "a\nb". When there are none, ifEmpty gives null, so the sys
  // section is left out.
  val systemInstruction = instructions.joinToString("\n").ifEmpty { null }
  val extraTextPrefix = textParts.joinToString("\n")

  // This is reached when every item was unmatched or had empty text.
  if (functions.isEmpty() && systemInstruction.isNullOrEmpty() && extraTextPrefix.isEmpty()) {
    return ""
  }

  return buildPrefixKey(systemInstruction, functions, extraTextPrefix)
}

private fun StringBuilder.appendSchema(schema: LlmFunctionSchema) {
  append("{type=")
  append(schema.type)

  schema.description?.let { append(",desc="); appendLengthPrefixed(it) }
  schema.format?.let { append(",fmt="); appendLengthPrefixed(it) }
  schema.title?.let { append(",title="); appendLengthPrefixed(it) }
  schema.nullable?.let { append(",null="); append(it) }
  // Enum values and anyOf options keep their list order. Required names and property keys are
  // sorted, so only their order is ignored.
  schema.enum?.let {
    if (it.isNotEmpty()) {
      append(",enum=[")
      it.forEachIndexed { i, value -> if (i > 0) append(','); appendLengthPrefixed(value) }
      append(']')
    }
  }
  schema.items?.let { append(",items="); appendSchema(it) }
  schema.minItems?.let { append(",minItems="); append(it) }
  schema.maxItems?.let { append(",maxItems="); append(it) }
  schema.minimum?.let { append(",min="); append(it) }
  schema.maximum?.let { append(",max="); append(it) }
  schema.minProperties?.let { append(",minProps="); append(it) }
  schema.maxProperties?.let { append(",maxProps="); append(it) }
  schema.minLength?.let { append(",minLen="); append(it) }
  schema.maxLength?.let { append(",maxLen="); append(it) }
  schema.pattern?.let { append(",pat="); appendLengthPrefixed(it) }
  schema.requiredNames?.let {
    if (it.isNotEmpty()) {
      append(",req=[")
      it.sorted().forEachIndexed { i, name -> if (i > 0) append(','); appendLengthPrefixed(name) }
      append(']')
    }
  }
  schema.propertySchemas?.let { props ->
    if (props.isNotEmpty()) {
      append(",props={")
      props.entries.sortedWith(EntryKeyComparator<com.google.android.gms.internal.mlkit_genai_prompt.LlmFunctionSchema>()).forEachIndexed { i, entry ->
        if (i > 0) append(',')
        appendLengthPrefixed(entry.key)
        append(':')
        appendSchema(entry.value)
      }
      append('}')
    }
  }
  schema.anyOfSchemas?.let { anyOf ->
    if (anyOf.isNotEmpty()) {
      append(",anyOf=[")
      anyOf.forEachIndexed { i, option -> if (i > 0) append(','); appendSchema(option) }
      append(']')
    }
  }
  append('}')
}

/**
 * Writing the length first keeps field boundaries unambiguous even when a value holds ',' or '}'.
 * For example, "ab" becomes "2:ab". The length counts UTF-16 chars.
 */
private fun StringBuilder.appendLengthPrefixed(s: String) {
  append(s.length)
  append(':')
  append(s)
}

private fun sha256Hex(input: String): String {
  val digest = MessageDigest.getInstance("SHA-256")
  val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
  // Each byte becomes two lowercase hex digits, and a negative byte is formatted as unsigned.
  return bytes.joinToString("") { "%02x".format(it) }
}
