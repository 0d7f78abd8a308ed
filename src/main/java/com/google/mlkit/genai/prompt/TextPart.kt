package com.google.mlkit.genai.prompt

/**
 * Text data.
 *
 * @property textString The text content of the part.
 */
public data class TextPart(val textString: String) : Part() {}
