// Compile-level stand-in for Crashlytics' SessionReportingCoordinator (shrunk name; DispatchingCallback
// type 7): its report files.
package b8;

public final class k0_2 {
    public final g8.e_2 b;

    public k0_2(g8.e_2 reportFiles) {
        this.b = reportFiles;
    }
}
