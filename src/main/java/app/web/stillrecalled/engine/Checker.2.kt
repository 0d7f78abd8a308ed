package app.web.stillrecalled.engine

import android.graphics.Bitmap
import org.json.JSONObject

class Checker(private val environment: Environment) {

  /** Rethrows [thrown] as it is, without wrapping it in another exception. */
  @Suppress("UNCHECKED_CAST")
  private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    // The cast to erased T is never checked, so thrown propagates unchanged; the function always
    // throws, and its return type lets callers write throw rethrow(e).
    throw thrown as T
  }

  data class LabelOutcome(
    val reading: JSONObject,
    val source: String,
    val copy: JSONObject
  )

  /** Thrown when no product is found in the image. */
  class NothingFound : Exception("No product in this image.")

  data class Outcome(
    val result: JSONObject,
    val listing: JSONObject,
    val photo: Bitmap?,
    val readOnDevice: Boolean?
  )

  enum class State {
    WAITING, ACTIVE, DONE, SKIPPED
  }

  /**
   * A new step starts WAITING with an empty detail.
   */
  data class Step(
    val key: String,
    val label: String,
    val state: State = State.WAITING,
    val detail: String = ""
  )
}
