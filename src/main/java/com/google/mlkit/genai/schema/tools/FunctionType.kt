package com.google.mlkit.genai.schema.tools

import androidx.annotation.IntDef
import androidx.annotation.Keep

/**
 * Determines the type of the response in the function declaration.
 */
@IntDef(
  FunctionType.UNSPECIFIED,
  FunctionType.STRING,
  FunctionType.INTEGER,
  FunctionType.NUMBER,
  FunctionType.BOOLEAN,
  FunctionType.ARRAY,
  FunctionType.OBJECT,
  FunctionType.NULL,
)
/**
 * Lint checks the IntDef only at compile time; with SOURCE retention nothing checks the Int at
 * runtime, so FunctionSchema.type can hold any value.
 */
@Retention(AnnotationRetention.SOURCE)
@Keep
annotation class FunctionType {
  companion object {
    /**
     * INTEGER is 3 and NUMBER is 2, the reverse of their listing order; refer to the constants,
     * never to their position or a bare literal.
     */
    const val UNSPECIFIED: Int = 0
    /**
     * String type.
     *
     * <p>Represents a Java String. All elements are represented in quotation marks.
     */
    const val STRING: Int = 1
    /**
     * Integer type.
     *
     * <p>Represents a whole number. This number is without a decimal place.
     */
    const val INTEGER: Int = 3
    /**
     * Number type.
     *
     * <p>Represents a fractional number. This number can be with a decimal place.
     */
    const val NUMBER: Int = 2
    /**
     * Boolean type.
     *
     * <p>Represents a boolean (true/false).
     */
    const val BOOLEAN: Int = 4
    /**
     * Array type.
     *
     * <p>Represents a Java array. Arrays are collections of generic objects. This object can be any
     * default type (String, Number, Boolean) or a custom object.
     */
    const val ARRAY: Int = 5
    /**
     * Object type.
     *
     * <p>Represents a map. Contains keys and values.
     */
    const val OBJECT: Int = 6
    /**
     * Null type.
     *
     * <p>Represents a null element.
     */
    const val NULL: Int = 7
  }
}
