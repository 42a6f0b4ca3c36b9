package sessions;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/** The {@link FilenameFilter} to find event files. */
public final class EventFileFilter implements FilenameFilter {
  public static final EventFileFilter INSTANCE = new EventFileFilter();

  /**
   * Returns whether a given file represents an event file.
   *
   * @param dir The directory containing the file
   * @param fileName The file name to check
   * @return {@code true} if the given file is an event file, otherwise {@code false}
   */
  @Override
  public boolean accept(File dir, String fileName) {
    Charset charset = SessionConfig.DEFAULT;
    // Matches on the name prefix only and is case-sensitive, so "events.log" and "eventX" both
    // pass. The directory is not checked.
    return fileName.startsWith("event");
  }
}
