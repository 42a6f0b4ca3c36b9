/*
 * Orders session File objects in one of two modes fixed at construction: NAME_DESC sorts whole
 * names in descending order, and PREFIX compares only the first PREFIX_LENGTH characters in
 * ascending order.
 */
package sessions;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/** Comparator used to order session files. */
public final class SessionFileComparator implements Comparator {
  public static final SessionFileComparator NAME_DESC = new SessionFileComparator(0);
  public static final SessionFileComparator PREFIX = new SessionFileComparator(1);
  public final int mode;

  public SessionFileComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public final int compare(Object first, Object second) {
    // Any mode other than 0 falls through to the prefix comparison.
    switch (mode) {
      case 0:
        {
          File firstFile = (File) first;
          File secondFile = (File) second;
          Charset charset = SessionConfig.DEFAULT;
          // Descending order of the file names
          return secondFile.getName().compareTo(firstFile.getName());
        }
      default:
        {
          File firstFile = (File) first;
          File secondFile = (File) second;
          Charset charset = SessionConfig.DEFAULT;
          // A name shorter than PREFIX_LENGTH makes substring throw, and files whose prefixes
          // match compare as equal even when the rest of their names differ.
          return firstFile.getName().substring(0, SessionConfig.PREFIX_LENGTH)
            .compareTo(secondFile.getName().substring(0, SessionConfig.PREFIX_LENGTH));
        }
    }
  }
}
