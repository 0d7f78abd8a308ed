package com.google.mlkit.genai.prompt

/** A stored prompt prefix that requests can name. */
public class CachedContext(public val name: String)
