// Compile-level stand-in for Crashlytics' report file store (shrunk name; DispatchingCallback type 7):
// three report directories and file listing helpers.
package g8;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class e_2 {
    public final File c;
    public final File d;
    public final File e;

    public e_2(File c, File d, File e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** The lists joined in order. */
    @SafeVarargs
    public static List<File> a(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    /** The files in directory that filter accepts; empty when the directory cannot be listed. */
    public static List<File> e(File directory, FilenameFilter filter) {
        File[] files = directory.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
