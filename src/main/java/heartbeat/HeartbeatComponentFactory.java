/*
 * Builds a HeartbeatController by casting the container to t_2 and passing it the Context and
 * UserAgentPublisher lookups.
 */
package heartbeat;

import android.content.Context;

import w7.t_2;

public final class HeartbeatComponentFactory implements w7.f_2 {
  public static final HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

  @Override
  public final Object a(w7.d_2 container) {
    t_2 components = (t_2) container;
    return new HeartbeatController(components.a(Context.class), components.b(UserAgentPublisher.class));
  }
}
