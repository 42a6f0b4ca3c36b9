package com.seldavik.zed;

import android.app.Application;

import androidcontext.ContextModule;

import appmodules.AppModule;
import appmodules.DataModule;

import core.KotlinUtils;
import core.Unit;

import exception.KoinAlreadyStartedException;

import functions.ModuleInit;

import globals.GlobalKoin;

import logging.Level;
import logging.Logger;

import logs.LogRegistry;

import modules.Module;

import startup.KoinApplication;
import startup.ModuleLoader;

import util.ListUtils;
import util.NullChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plants the debug log tree, then starts the global Koin container with the application context
 * and the app and data modules.
 */
public final class ZedApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Plant the debug log tree
        LogRegistry.DebugTree debugTree = new LogRegistry.DebugTree();
        List<LogRegistry.Tree> plantedTrees = LogRegistry.trees;
        if (debugTree == LogRegistry.root) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List trees = LogRegistry.trees;
        // The tree array is rebuilt under the same lock as the list, so the array copy always
        // matches the list's contents.
        synchronized (trees) {
            ((ArrayList) trees).add(debugTree);
            // An exactly sized array lets toArray fill and return that same array.
            LogRegistry.Tree[] treeArray = new LogRegistry.Tree[((ArrayList) trees).size()];
            LogRegistry.treeArray = (LogRegistry.Tree[]) ((ArrayList) trees).toArray(treeArray);
        }
        // Start Koin with the Android context and the app's modules
        ModuleInit<KoinApplication, Unit> appDeclaration = new ModuleInit<KoinApplication, Unit>() {
            @Override
            public Unit invoke(final KoinApplication koinApplication) {
                NullChecks.checkParameter(koinApplication, "$this$startKoin");
                ZedApplication context = ZedApplication.this;
                NullChecks.checkParameter(koinApplication, "<this>");
                NullChecks.checkParameter(context, "androidContext");
                Logger logger = koinApplication.koin.logger;
                Level level = Level.INFO;
                if (logger.isAt(level)) {
                    koinApplication.koin.logger.log("[init] declare Android Context");
                }
                // Registers this application as the Android context module before the app and data
                // modules are loaded.
                koinApplication.koin.loadModules(ListUtils.listOf(ListUtils.createModule(false, new ContextModule(context), 1)), true);
                List modules = ListUtils.asList(new Module[]{AppModule.module, DataModule.module});
                NullChecks.checkParameter(modules, "modules");
                // Timing and the definition count are only computed and logged when INFO is
                // enabled. Otherwise the modules load directly with the application's override
                // setting.
                if (koinApplication.koin.logger.isAt(level)) {
                    double measureTimeMillis = KotlinUtils.measureTimeMillis(new ModuleLoader(koinApplication, modules));
                    koinApplication.koin.logger
                            .log("loaded " + ((Map) koinApplication.koin.registry.definitions).size() + " definitions - " + measureTimeMillis + " ms");
                } else {
                    koinApplication.koin.loadModules(modules, koinApplication.allowOverride);
                }
                return Unit.INSTANCE;
            }
        };
        GlobalKoin globalKoin = GlobalKoin.INSTANCE;
        // Locking the singleton stops two concurrent starts from both seeing koin as null. The
        // second one throws KoinAlreadyStartedException.
        synchronized (globalKoin) {
            KoinApplication koinApplication = new KoinApplication(null);
            if (GlobalKoin.koin != null) {
                throw rethrow(new KoinAlreadyStartedException("A Koin Application has already been started"));
            }
            // The global is set before the declaration runs. If the declaration fails, the global
            // stays set and any later start throws.
            GlobalKoin.koin = koinApplication.koin;
            appDeclaration.invoke(koinApplication);
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown unchanged, even a checked one.
        throw (T) thrown;
    }
}
