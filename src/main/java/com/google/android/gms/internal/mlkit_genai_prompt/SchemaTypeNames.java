/*
 * Maps a schema type number from 1 to 7 to its upper-case name.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class SchemaTypeNames {

  public static String nameOf(int value) {
    switch (value) {
      case 1:
        return "UNSPECIFIED";
      case 2:
        return "STRING";
      case 3:
        return "NUMBER";
      case 4:
        return "INTEGER";
      case 5:
        return "BOOLEAN";
      case 6:
        return "ARRAY";
      case 7:
        return "OBJECT";
      default:
        // Any other value, including 0, yields the four-letter string "null", not a null
        // reference.
        return "null";
    }
  }
}
