/*
 * Holds one shared e_2 instance, built once when the class loads.
 */
package settings;

import t6.e_2;

public final class LoggerHolder {
  public static final e_2 logger = new e_2(11);
}
