package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
  /**
   * Creates a [Handler] for [looper]. With [async], it uses Handler.createAsync on API 28 and
   * above, or the hidden async constructor below that.
   */
  public fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Handler.createAsync is called through reflection, a static call on API 28 and above.
        Handler::class.java
          .getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler
      } else {
        val ctor =
          try {
            Handler::class.java.getDeclaredConstructor(
              Looper::class.java,
              Handler.Callback::class.java,
              Boolean::class.javaPrimitiveType,
            )
          } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
          }

        // The final true marks the handler async, so its messages are not held back by sync
        // barriers.
        ctor.newInstance(looper, null, true)
      }
    } else {
      Handler(looper)
    }
  }

  @Volatile private var choreographer: Choreographer? = null

  /**
   * Stays null when handler creation throws, so callers must handle a missing main dispatcher.
   */
  private val mainDispatcher: HandlerDispatcherBase? =
    try {
      val mainHandler = createHandler(Looper.getMainLooper(), true)
      HandlerDispatcher(mainHandler, null, false)
    } catch (_: Throwable) {
      // The main looper handler could not be created.
      null
    }
}
