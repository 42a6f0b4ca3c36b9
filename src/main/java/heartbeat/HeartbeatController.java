/*
 * Decides how heartbeat data should be sent for a user-agent string by asking lazily provided
 * storage whether that agent and the shared "fire-global" key are each due at the current time.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import w7.o_2;

public class HeartbeatController implements HeartbeatInfo {
  public static final int FLAG_NONE = 0;

  /** The heartbeat storage provider. */
  public i9.b_2<HeartbeatStorage> provider;

  public HeartbeatController(Context context, Set<UserAgentPublisher> userAgentPublishers) {
    o_2 storageProvider = new o_2<>(new w7.e_2(context));
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
      new LinkedBlockingQueue(), HeartbeatThreadFactory.INSTANCE);

    provider = storageProvider;
  }

  @Override
  public int getHeartbeatCode(String str) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean userAgent = this.provider.get().shouldSendHeartbeat(str, currentTimeMillis);
    boolean global;
    HeartbeatStorage globalHeartbeat = this.provider.get();
    // Only the global check runs while holding the storage object's lock.
    synchronized (globalHeartbeat) {
      global = globalHeartbeat.shouldSendHeartbeat("fire-global", currentTimeMillis);
    }
    // Both due gives 4, only global gives 3, only the agent gives 2, and neither gives 1.
    if (userAgent && global) {
      return 4;
    }
    if (global) {
      return 3;
    }
    return userAgent ? 2 : 1;
  }
}
