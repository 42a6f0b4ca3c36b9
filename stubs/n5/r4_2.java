// Stand-in for R8-merged Kotlin statics under the name n5.r4_2 (kotlinx-coroutines 1.7.3, kotlin-stdlib 2.1.0):
// r = BuildersKt.launch (its $default form), s = LazyKt.lazy, d = CharsKt.checkRadix.
package n5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class r4_2 {
    private r4_2() {
    }

    /** launch(scope, context, start, block) in its $default form: mask bit 2 takes CoroutineStart.DEFAULT. */
    public static Job r(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int defaultMask, Object unused) {
        return BuildersKt.launch(scope, context, (defaultMask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** lazy(mode, initializer) */
    public static <T> Lazy<T> s(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** checkRadix */
    public static int d(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
