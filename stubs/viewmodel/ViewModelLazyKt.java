// Stand-in for Koin's view-model lookup (koin-android 3.1.6 getViewModel) for the Java callers: it asks the
// container that Kotlin's `by viewModel()` uses (GlobalContext) through the owner's ViewModelProvider, so
// Java and Kotlin share one instance per owner.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyKt {
    private ViewModelLazyKt() {
    }

    public static Object resolveViewModel(ViewModelStoreOwner owner, Qualifier qualifier, KClass clazz,
            Function0 parameters) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) GlobalContext.INSTANCE.get().get(clazz, qualifier, parameters);
            }
        };
        ViewModelProvider provider = new ViewModelProvider(owner, factory);
        Class<? extends ViewModel> modelClass = JvmClassMappingKt.getJavaClass(clazz);
        return qualifier == null ? provider.get(modelClass) : provider.get(qualifier.getValue(), modelClass);
    }
}
