// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name t6.e_2 (kotlin-stdlib 2.1.0):
// the called checks, each handing on to the real Intrinsics.
package t6;

import kotlin.jvm.internal.Intrinsics;

public class e_2 {
    /** The kind a merged instance was made with (settings.LoggerHolder keeps one). */
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** checkNotNull */
    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void o(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** stringPlus */
    public static String x(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /** throwUninitializedPropertyAccessException */
    public static void z(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
