package com.google.mlkit.genai.prompt

import android.graphics.Bitmap

/**
 * Represents a single turn of a prompt.
 *
 * @property role The role of the author of the content.
 * @property parts The list of [Part]s that make up this content.
 */
public class Content
/**
 * The constructor is private, so every Content comes from Builder.build and has at least one part.
 */
private constructor(@Content.Role public val role: Int, public val parts: List<Part>) {
  /** Defines the role of the author of the content. */
  @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
  public annotation class Role {
    public companion object {
      /** Indicates the content is from the user. */
      public const val USER: Int = 0

      /** Indicates the content is from the model. */
      public const val MODEL: Int = 1
    }
  }

  /** Builder to create a [Content]. */
  public class Builder internal constructor() {
    private val parts = ArrayList<Part>()

    /**
     * Defaults to USER. Nothing checks the value against USER or MODEL, and the last of role(),
     * setRole() or a direct assignment wins.
     */
    public var role: Int = Role.USER

    /**
     * Adds a [Part] to this content.
     *
     * @param part The [Part] to add.
     * @return This builder.
     */
    public fun addPart(part: Part): Builder {
      parts.add(part)
      return this
    }

    /**
     * Adds a [TextPart] to this content.
     *
     * @param text The text to add.
     * @return This builder.
     */
    public fun text(text: String): Builder {
      addPart(TextPart(text))
      return this
    }

    /**
     * Adds an [ImagePart] to this content.
     *
     * @param bitmap The image to add.
     * @return This builder.
     */
    public fun image(bitmap: Bitmap): Builder {
      addPart(ImagePart(bitmap))
      return this
    }

    /**
     * Set the role of the user who creates the content.
     *
     * @param role The role of the author of the content. Set it to [Role.MODEL] for model-generated
     *   content, otherwise default value [Role.USER].
     * @return This builder.
     */
    public fun role(@Role role: Int): Builder {
      this.role = role
      return this
    }

    /**
     * Set the role of the user who creates the content.
     *
     * @param role The role of the author of the content.
     * @return This builder.
     */
    public fun setRole(@Role role: Int): Builder {
      this.role = role
      return this
    }

    /**
     * Adds multiple [Part]s to this content.
     *
     * @param part The [Part]s to add.
     * @return This builder.
     */
    public fun parts(vararg part: Part): Builder {
      // Appends in the order given, after any parts already added. An empty call adds nothing.
      parts.addAll(part)
      return this
    }

    /** Builds the [Content] object. */
    public fun build(): Content {
      // Setting a role alone is not enough. Building with no parts throws
      // IllegalArgumentException.
      require(parts.isNotEmpty()) { "Parts cannot be empty" }
      // toList() copies the parts, so later calls on this builder do not change an already built
      // Content.
      return Content(role, parts.toList())
    }
  }

  public companion object {
    /** Creates a new [Content.Builder]. */
    public fun builder(): Builder = Builder()
  }
}
