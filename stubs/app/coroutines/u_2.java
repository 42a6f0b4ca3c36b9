// Compile-level stand-in for kotlinx.coroutines' CoroutineDispatcher under a shrunk name (library copy
// app/coroutines/f0_2.kt): the real dispatcher class.
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class u_2 extends CoroutineDispatcher {
}
