/*
 * Initialises process-wide services when the app starts. A Timber debug tree is planted first.
 * Koin is then started with this Application as its Android context and with the app and data
 * modules loaded. A static helper can throw any Throwable without a throws clause.
 */
package com.seldavik.zed;

import android.app.Application;

import org.koin.android.ext.koin.KoinExtKt;

import appmodules.AppModule;
import appmodules.DataModule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.koin.core.context.DefaultContextExtKt;

import timber.log.Timber;

import org.koin.core.module.Module;

import org.koin.core.KoinApplication;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ZedApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Plant the debug log tree
        Timber.plant(new Timber.DebugTree());
        // Start Koin with the Android context and the app's modules
        Function1<KoinApplication, Unit> appDeclaration = new Function1<KoinApplication, Unit>() {
            @Override
            public Unit invoke(final KoinApplication koinApplication) {
                // The quoted names only appear in the message of the exception thrown when the
                // argument is null.
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                ZedApplication context = ZedApplication.this;
                Intrinsics.checkNotNullParameter(koinApplication, "<this>");
                Intrinsics.checkNotNullParameter(context, "androidContext");
                KoinExtKt.androidContext(koinApplication, context);
                List modules = ArraysKt.asList(new Module[]{AppModule.module, DataModule.module});
                Intrinsics.checkNotNullParameter(modules, "modules");
                koinApplication.modules(modules);
                return Unit.INSTANCE;
            }
        };
        // startKoin runs the declaration at once, and Koin rejects a second start in the same
        // process; Application.onCreate runs once per process.
        DefaultContextExtKt.startKoin(appDeclaration);
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged and
        // the method never returns.
        throw (T) thrown;
    }
}
