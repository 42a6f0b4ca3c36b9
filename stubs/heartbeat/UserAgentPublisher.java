// Compile-level stand-in for firebase-common's UserAgentPublisher (library copy heartbeat/).
package heartbeat;

public interface UserAgentPublisher {
}
