/*
 * Abstract MainCoroutineDispatcher base with two constructors whose bodies are empty.
 */
package app.handler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcherBase extends MainCoroutineDispatcher {
    public HandlerDispatcherBase(DefaultConstructorMarker marker) {}

    public HandlerDispatcherBase() {}
}
