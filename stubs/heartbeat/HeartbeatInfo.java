// Compile-level stand-in for firebase-common's HeartBeatInfo (library copy heartbeat/).
package heartbeat;

public interface HeartbeatInfo {
    int getHeartbeatCode(String heartbeatTag);
}
