package com.google.mlkit.genai.prompt

/** A part of a request's content. */
public abstract class Part
