// Compile-level stand-in for Play Core's internal logger (library copy broadcaststate/).
package logging;

public final class Logger {
}
