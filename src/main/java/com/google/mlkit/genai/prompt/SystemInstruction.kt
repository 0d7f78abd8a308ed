package com.google.mlkit.genai.prompt

/**
 * The system instruction.
 *
 * @property textString The text content of the system instruction.
 */
public data class SystemInstruction(val textString: String) : Part() {}
