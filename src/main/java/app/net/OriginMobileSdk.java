/*
 * Creates, installs and tears down a process-wide SDK instance that owns a foreground and a
 * background executor, a weakly held application context and a table of lazily created modules.
 * SdkBuilder gathers the context and module factories, builds the app descriptor and loads the
 * modules on the background executor. replaceCurrent then installs the instance in the static
 * current slot once any predecessor's destroy has released its shutdown latch. getModule and
 * createModule share moduleLock so each module class is created once while other callers wait on
 * its future. registerModule batches module info to listeners under listenerLock.
 */
package app.net;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import com.polygamma.ogm.ContextCleaner;
import com.polygamma.ogm.ExecutableTask;
import com.polygamma.ogm.ImmediateTask;
import com.polygamma.ogm.PeriodicTask;
import com.polygamma.ogm.ScheduledTask;

import util.ContextUtils;
import util.FutureCallbacks;
import util.LockProvider;
import util.ProtoMessage;
import util.ResultCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;

public final class OriginMobileSdk {

    public static final String VERSION = "0.4.9";

    /**
     * Static lock guarding current; replaceCurrent holds it for the whole hand-over, including the
     * wait for the previous instance.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    @Nullable
    public static OriginMobileSdk current;

    public static final IdentityHashMap<Consumer<OriginMobileSdk>, Void> initCallbacks = new IdentityHashMap<>();
    public final HandlerExecutor foregroundExecutor;
    public final TimerExecutor backgroundExecutor;
    /**
     * Weak so the SDK does not keep the context alive; it is tied to the ContextCleaner's queue in
     * the constructor.
     */
    public final WeakReference contextRef;
    public final CountDownLatch shutdownLatch;
    public final UUID instanceId;
    public final AppDescriptor appDescriptor;
    public final ReadWriteLock listenerLock;
    public final IdentityHashMap<SdkModule, ProtoMessage> modulesByInstance;
    public final IdentityHashMap<SdkModule, ProtoMessage> pendingModules;
    public final IdentityHashMap<Consumer<Map<SdkModule, ProtoMessage>>, Boolean> listeners;
    public final ReadWriteLock moduleLock;
    // Values are a factory, a future while loading, the module, or the failure.
    public final LinkedHashMap<Class, Object> modules;

    /**
     * Non-null while a notifyListeners run is scheduled, which lets registerModule avoid
     * scheduling a second one.
     */
    public DelayedFuture pendingFlush;

    public static final class SdkBuilder {
        @Nullable
        public Context context;
        @Nullable
        public AppDescriptor appDescriptor;
        @Nullable
        public IdentityHashMap<Class, SdkModule.ModuleFactory<?>> moduleFactories;
        public boolean webViewSuffixDisabled;

        /**
         * Starts from the caller's descriptor or from all-empty defaults, and overwrites bundle,
         * name and version only with non-empty package manager values. All lookups run before any
         * setter, so if getApplicationInfo throws, none of these values changes.
         */
        public static AppDescriptor buildDescriptor(final SdkBuilder sdkBuilder) {
            final Context context = sdkBuilder.context;
            final AppDescriptor.AppDescriptorBuilder builder = null != sdkBuilder.appDescriptor ?
                    sdkBuilder.appDescriptor.toBuilder() : AppDescriptor.builder();
            try {
                final String packageName = context.getPackageName();

                final PackageManager pm = context.getPackageManager();
                final String appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();

                // versionName may be null, so it becomes an empty string, which the check below
                // then ignores.
                final String versionName = Strings.nullToEmpty(pm.getPackageInfo(packageName, 0).versionName);

                if (!packageName.isEmpty()) {
                    builder.setBundle(packageName);
                }
                if (!appName.isEmpty()) {
                    builder.setName(appName);
                }
                if (!versionName.isEmpty()) {
                    builder.setVersion(versionName);
                }

                builder.setProcessId(Process.myPid());
                builder.setProcessName(ContextUtils.processNameOf(context));
                builder.setUserId(Process.myUid());
            } catch (final Throwable th) {
                // keeps whatever was filled in so far
            }

            return builder.build();
        }

        /**
         * Needs a context set beforehand; builds the instance, may set the WebView data directory
         * suffix, then loads every added module on the background executor and reports the outcome
         * to callback.
         */
        public void initialize(final ResultCallback<OriginMobileSdk, ? super Throwable> callback) {
            LockProvider.assertSdkThread();

            Preconditions.checkState(null != this.context, "context not specified");
            final OriginMobileSdk sdk = new OriginMobileSdk(this);

            // secondary processes need their own web view data directory
            if (!this.webViewSuffixDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final String suffix = sdk.appDescriptor.getProcessName();
                // Skips the main process, whose process name equals the package name; e.g. process
                // name "a.b:sync" becomes suffix "a_b-sync". A failure is logged and init goes on.
                if (!Strings.isNullOrEmpty(suffix) && !suffix.equals(sdk.appDescriptor.getBundle())) {
                    final String normalizedSuffix = suffix.replace('.', '_').replace(':', '-');
                    try {
                        WebView.setDataDirectorySuffix(normalizedSuffix);
                    } catch (final Throwable th) {
                        Log.w("OriginMobile", "Failed to set web view data directory suffix", th);
                    }
                }
            }

            // Copied so loading iterates a fixed list; the factories are also put into sdk.modules
            // so getModule finds them instead of looking up ofProvider by reflection.
            final List<Class> modulesToLoad = null == this.moduleFactories ? Collections.emptyList() : new ArrayList<>(this.moduleFactories.keySet());
            if (!modulesToLoad.isEmpty()) {
                sdk.modules.putAll(this.moduleFactories);
            }

            FutureCallbacks.addCallback(sdk.backgroundExecutor.submit(() -> loadModules(modulesToLoad, sdk), null), (unused, th) -> {
                finishInit(sdk, callback, unused, th);
            });
        }

        /**
         * Creates each module in list order, then installs sdk as current; if any getModule call
         * throws, replaceCurrent is not reached and the exception fails the future.
         */
        public static void loadModules(final List<Class> moduleClasses, final OriginMobileSdk sdk) {
            for (final Class moduleClass : moduleClasses) {
                sdk.getModule(moduleClass);
            }
            OriginMobileSdk.replaceCurrent(sdk);
        }

        /**
         * On failure, clearReferences drops the context so the failed instance can no longer
         * create modules, and the finally makes sure the callback still gets the error even if
         * clearing throws.
         */
        public static void finishInit(final OriginMobileSdk sdk, final ResultCallback<OriginMobileSdk, ? super Throwable> callback, final Object unused, final Throwable th) {
            if (null != th) {
                try {
                    sdk.clearReferences();
                } finally {
                    callback.accept(null, th);
                }
            } else {
                callback.accept(sdk, null);
            }
        }

        public SdkBuilder() {
        }

        public SdkBuilder setContext(Context context) {
            // Anything other than an Application is replaced by its application context, so the
            // SDK never holds an activity or service; requireNonNull catches a null application
            // context.
            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }
            Objects.requireNonNull(context);
            this.context = context;
            return this;
        }

        public SdkBuilder addModule(final SdkModule.ModuleFactory<?> provider) {
            if (null == this.moduleFactories) {
                this.moduleFactories = new IdentityHashMap<>();
            }
            this.moduleFactories.put(provider.getModuleClass(), provider);
            return this;
        }
    }

    public OriginMobileSdk(final SdkBuilder builder) {
        final Context context = builder.context;
        // The cleaner's queue receives contextRef when the context is collected or clearReferences
        // enqueues it; its thread starts last, after every field is set.
        final ContextCleaner cleaner = new ContextCleaner(this);
        this.instanceId = UUID.randomUUID();
        this.appDescriptor = SdkBuilder.buildDescriptor(builder);
        this.contextRef = new WeakReference(context, cleaner.queue);
        this.foregroundExecutor = new HandlerExecutor(context.getMainLooper());
        this.backgroundExecutor = new TimerExecutor();
        this.moduleLock = LockProvider.newReadWriteLock();
        this.modules = new LinkedHashMap<>();
        this.shutdownLatch = new CountDownLatch(1);
        this.listenerLock = LockProvider.newReadWriteLock();
        this.modulesByInstance = new IdentityHashMap<>();
        this.pendingModules = new IdentityHashMap<>();
        this.listeners = new IdentityHashMap<>();
        new Thread(cleaner).start();
    }

    public ListeningScheduledExecutorService getBackgroundExecutor() {
        return this.backgroundExecutor;
    }

    public ListenableFuture<?> submitTask(final Runnable command) {
        final SchedulingExecutor foreground = this.foregroundExecutor;
        final ImmediateTask task = new ImmediateTask(foreground, this.backgroundExecutor, command);
        foreground.enqueueTask(task, 0L, false);
        return task;
    }

    public ListenableFuture<?> schedulePeriodic(final Runnable command, long initialDelay, long period, TimeUnit unit) {
        final SchedulingExecutor foreground = this.foregroundExecutor;
        final ScheduledTask task = new PeriodicTask(foreground, this.backgroundExecutor, command, unit.toMillis(initialDelay), unit.toMillis(period));
        foreground.enqueueTask(task, task.runAtMillis, false);
        return task;
    }

    public void clearReferences() {
        // Enqueueing hands the reference to the cleaner's queue at once instead of waiting for
        // garbage collection, and clear makes requireContext throw from then on.
        this.contextRef.enqueue();
        this.contextRef.clear();
    }

    public AppDescriptor getAppDescriptor() {
        return this.appDescriptor;
    }

    public UUID getInstanceId() {
        return this.instanceId;
    }

    public ListeningScheduledExecutorService getForegroundExecutor() {
        return this.foregroundExecutor;
    }

    public boolean awaitShutdown(long timeout, TimeUnit unit) throws InterruptedException {
        return this.shutdownLatch.await(timeout, unit);
    }

    public Context requireContext() {
        final Context context = (Context) this.contextRef.get();
        if (null == context) {
            throw new IllegalStateException();
        }
        return context;
    }

    public <M extends SdkModule> M getModule(final Class<M> moduleClass) {
        LockProvider.assertModuleThread();

        // Fast path under the read lock returns an already created module; factories, pending
        // futures and failures all fall through to the slow path.
        M loadedModule = getLoadedModule(moduleClass);
        if (null == loadedModule) {
            LockProvider.assertModuleThread();
            final Lock writeLock = this.moduleLock.writeLock();
            writeLock.lock();
            Object instance;
            try {
                // Re-read under the write lock because another thread may have started or finished
                // loading since the fast path; a class with no entry gets its factory from a
                // static ofProvider method.
                instance = this.modules.get(moduleClass);
                if (null == instance) {
                    instance = loadProvider(moduleClass);
                }
                if (instance instanceof SdkModule.ModuleFactory) {
                    instance = createModule(writeLock, moduleClass, (SdkModule.ModuleFactory) instance);
                }
                // A stored failure, or the one just returned by createModule, is rethrown as the
                // cause, so a module that failed once fails on every later request.
                if (instance instanceof Throwable) {
                    throw new IllegalStateException("module failed to load", (Throwable) instance);
                }
            } finally {
                writeLock.unlock();
            }

            // another thread is still loading the module
            if (instance instanceof Future) {
                // The wait runs after the write lock is released so the loading thread can relock
                // to store its result; a wait past one minute is reported as a recursive
                // dependency, as when creating a module asks for its own class on the same thread.
                try {
                    instance = ((Future) instance).get(1, TimeUnit.MINUTES);
                } catch (TimeoutException e) {
                    throw new IllegalStateException("recursive dependency on " + moduleClass + " detected");
                } catch (ExecutionException | InterruptedException e) {
                    throw new IllegalStateException("module failed to load", e);
                }
            }

            loadedModule = (M) instance;
        }

        return loadedModule;
    }

    @Nullable
    public <M extends SdkModule> M getLoadedModule(final Class<M> type) {
        final Lock rlock = this.moduleLock.readLock();
        rlock.lock();
        try {
            final Object loaded = this.modules.get(type);
            return (M) (loaded instanceof SdkModule ? loaded : null);
        } finally {
            rlock.unlock();
        }
    }

    public void addListener(final Consumer<Map<SdkModule, ProtoMessage>> listener) {
        final Lock wlock = this.listenerLock.writeLock();
        wlock.lock();
        try {
            this.listeners.put(listener, true);
        } finally {
            wlock.unlock();
        }
    }

    public final void registerModule(final SdkModule module, final ProtoMessage info) {
        // fails fast on a null module
        module.getSdk();
        final Lock wlock = this.listenerLock.writeLock();
        wlock.lock();
        try {
            this.modulesByInstance.put(module, info);
            this.pendingModules.put(module, info);
            // At most one flush is scheduled at a time: registrations made in the 10 ms before it
            // runs are delivered together in one map.
            if (null == this.pendingFlush) {
                try {
                    final SchedulingExecutor background = this.backgroundExecutor;
                    this.pendingFlush = background.scheduleTask(new ExecutableTask(background, () -> notifyListeners(), null), 10L, TimeUnit.MILLISECONDS);
                } catch (RejectedExecutionException e) {
                    // executor already shut down
                }
            }
        } finally {
            wlock.unlock();
        }
    }

    public ListenableFuture<?> runOnForeground(final Runnable command) {
        final SchedulingExecutor foreground = this.foregroundExecutor;
        // On the main thread the command runs inline and an Exception becomes a failed future
        // instead of propagating, while an Error still propagates; elsewhere it is submitted to
        // the foreground executor.
        if (LockProvider.isMainThread()) {
            try {
                command.run();
            } catch (Exception e) {
                return Futures.immediateFailedFuture(e);
            }
            return Futures.immediateVoidFuture();
        }
        return foreground.submit(command);
    }

    // Called with moduleLock held; releases it while the module is created and holds it again on return.
    public final Object createModule(final Lock moduleLock, final Class key, final SdkModule.ModuleFactory provider) {
        // The factory's class must be the key or a subtype of it.
        if (!key.isAssignableFrom(provider.getModuleClass())) {
            throw new IllegalArgumentException(provider.getClass() + " provides module type " + provider.getModuleClass() + ", which is not assignable to " + key);
        }

        final Context context = requireContext();

        final SettableFuture result = SettableFuture.create();
        // The future marks the class as loading, so other threads reaching getModule wait on it
        // instead of creating a second instance; the lock is then released while the factory and
        // onCreate run.
        this.modules.put(key, result);
        moduleLock.unlock();

        Object value;
        SdkModule instance = null;
        try {
            instance = provider.createModule(this, context);
            value = instance;
            // If onCreate throws, the instance is destroyed and the failure recorded, so a
            // half-created module is never stored.
            instance.onCreate(context);

            result.set(instance);
        } catch (Throwable th) {
            value = th;
            try {
                if (null != instance) {
                    try {
                        instance.onDestroy();
                    } catch (Throwable th1) {
                        Log.w("OriginMobile", "failed to destroy module", th1);
                    }
                }
                result.setException(th);
            } catch (Throwable th2) {
                // Relocks before rethrowing so the caller's finally unlocks a lock it actually
                // holds.
                moduleLock.lock();
                throw th2;
            }
        }

        moduleLock.lock();
        if (value instanceof SdkModule) {
            // Removing first moves the key to the end of the LinkedHashMap, so entry order follows
            // completion order; unloadModules relies on this to destroy a module before the
            // modules it loaded during its own creation.
            this.modules.remove(key);
            this.modules.put(key, value);
        } else {
            // A plain put keeps the failed key at its original position; the Throwable stays in
            // modules so later getModule calls rethrow it.
            this.modules.put(key, value);
            Log.w("OriginMobile", "failed to load module " + key, (Throwable) value);
        }

        return value;
    }

    public final void notifyListeners() {
        Map<SdkModule, ProtoMessage> notifyMap;
        Consumer[] notifyList;
        // Snapshots and clears the pending map and copies the listeners under the lock, then calls
        // listeners after releasing it, so a listener may call registerModule without blocking.
        final Lock wlock = this.listenerLock.readLock();
        wlock.lock();
        try {
            notifyMap = Collections.unmodifiableMap(new IdentityHashMap<>(this.pendingModules));
            notifyList = this.listeners.keySet().toArray(new Consumer[0]);

            this.pendingModules.clear();
        } finally {
            this.pendingFlush = null;
            wlock.unlock();
        }

        for (final Consumer l : notifyList) {
            try {
                // Each listener gets the same unmodifiable copy, and a throwing listener does not
                // stop the rest.
                l.accept(notifyMap);
            } catch (Throwable e) {
            }
        }
    }

    public final void unloadModules() {
        // One shared exception is stored for every unloaded class, so a later getModule fails with
        // "module failed to load" caused by it.
        final Throwable invalidate = new IllegalStateException("module unloaded");
        this.moduleLock.readLock().lock();
        final ArrayList<Map.Entry<Class, Object>> loadList;
        try {
            // Works on a snapshot so onDestroy runs without moduleLock held; entries that are not
            // modules, such as factories or failures, are left in place.
            loadList = new ArrayList<>(this.modules.entrySet());
        } finally {
            this.moduleLock.readLock().unlock();
        }

        // destroy in reverse load order
        while (!loadList.isEmpty()) {
            final Map.Entry<Class, Object> loadedModule = loadList.remove(loadList.size() - 1);
            final SdkModule loadedInstance = loadedModule.getValue() instanceof SdkModule ? (SdkModule) loadedModule.getValue() : null;
            if (null != loadedInstance) {
                try {
                    loadedInstance.onDestroy();
                } catch (Exception e) {
                    Log.w("OriginMobile", String.format("failed to destroy module %s", loadedInstance), e);
                }

                this.moduleLock.writeLock().lock();
                try {
                    this.modules.put(loadedModule.getKey(), invalidate);
                } finally {
                    this.moduleLock.writeLock().unlock();
                }
            }
        }
    }

    @Override
    public String toString() {
        return "OriginMobile[" + this.instanceId + "]";
    }

    public static SdkBuilder newBuilder() {
        return new SdkBuilder();
    }

    /**
     * Waits at most twice, one minute each; after a first timeout it forces shutdownNow and waits
     * again, and after two misses it returns without confirming termination. An interrupt is
     * logged and also uses up one attempt.
     */
    public static void shutdownPool(final String id, final ExecutorService pool) {
        pool.shutdown();
        for (int i = 0; i < 2; i++) {
            try {
                if (pool.awaitTermination(1L, TimeUnit.MINUTES)) {
                    return;
                }
                Log.w("OriginMobile", id + " work pool taking longer than 1 minute to terminate");
                pool.shutdownNow();
            } catch (InterruptedException e) {
                Log.w("OriginMobile", "interrupted while awaiting " + id + " work pool shut down", e);
            }
        }
    }

    public static SdkModule.ModuleFactory loadProvider(final Class moduleClass) {
        Object result;
        try {
            // Calls a static no-argument ofProvider declared on the module class itself, since
            // getDeclaredMethod ignores inherited ones; a null result is reported as not returning
            // a provider.
            result = moduleClass.getDeclaredMethod("ofProvider").invoke(null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            result = e;
        }

        if (result instanceof Throwable) {
            throw new IllegalArgumentException("unable to access " + moduleClass.getSimpleName() + "::ofProvider()", (Throwable) result);
        }
        if (!(result instanceof SdkModule.ModuleFactory)) {
            throw new IllegalArgumentException(moduleClass.getSimpleName() + "::ofProvider() did not return a provider");
        }

        return (SdkModule.ModuleFactory) result;
    }

    /**
     * Holds the static lock while waiting; destroy counts down the latch before taking this lock,
     * so the wait can end while the lock is held.
     */
    public static void replaceCurrent(final OriginMobileSdk sdk) {
        lock.lock();
        try {
            final OriginMobileSdk previous = current;

            if (null == previous) {
                makeCurrent(sdk);
            } else {
                // Clearing the old instance's context stops it creating modules; the wait then
                // needs its destroy, tried five times for a minute each before giving up.
                previous.clearReferences();
                for (int i = 0; i != 5; i++) {
                    try {
                        if (previous.awaitShutdown(1, TimeUnit.MINUTES)) {
                            makeCurrent(sdk);
                            return;
                        }
                        Log.w("OriginMobile", "previous SDK shut down taking longer than 1 minute");
                    } catch (InterruptedException e) {
                        Log.w("OriginMobile", "previous SDK shut down wait interrupted", e);
                    }
                }
                throw new IllegalStateException("failed to stop previous SDK");
            }
        } finally {
            lock.unlock();
        }
    }

    public static void deliverInstance(final Consumer callback, final OriginMobileSdk sdk) {
        callback.accept(sdk);
    }

    /**
     * The finally releases shutdownLatch even if unloading or shutdown fails, so a waiting
     * replaceCurrent is not left stuck, and clears current only if it still points to this
     * instance.
     */
    public static void destroy(final OriginMobileSdk sdk) {
        try {
            sdk.unloadModules();

            shutdownPool("background", sdk.backgroundExecutor);
            shutdownPool("foreground", sdk.foregroundExecutor);
        } finally {
            sdk.shutdownLatch.countDown();
            lock.lock();
            try {
                if (current == sdk) {
                    current = null;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Called with lock held from replaceCurrent; each registered callback is handed to the new
     * instance's background executor rather than run on the calling thread.
     */
    public static void makeCurrent(final OriginMobileSdk sdk) {
        current = sdk;

        for (final Consumer<OriginMobileSdk> callback : initCallbacks.keySet()) {
            sdk.getBackgroundExecutor().execute(() -> deliverInstance(callback, sdk));
        }
    }

}
