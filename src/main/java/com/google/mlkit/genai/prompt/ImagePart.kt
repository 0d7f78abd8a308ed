/*
 * Wraps a Bitmap as a Part of a request's content.
 */
package com.google.mlkit.genai.prompt

import android.graphics.Bitmap

public data class ImagePart(val bitmap: Bitmap) : Part()
