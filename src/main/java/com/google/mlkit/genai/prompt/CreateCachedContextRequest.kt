package com.google.mlkit.genai.prompt

/** Asks to store a prompt prefix under a name. */
public class CreateCachedContextRequest(public val name: String, public val promptPrefix: PromptPrefix)
