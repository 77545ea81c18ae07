/*
 * Base class for components the SDK creates through a factory: the factory names the module class
 * and builds instances, createModule then calls onCreate, and onDestroy runs on failure or unload.
 */
package app.net;

import android.content.Context;

import util.ProtoMessage;

public abstract class SdkModule {

    public final String label;

    public final OriginMobileSdk sdk;

    public SdkModule(final String name, final OriginMobileSdk sdk) {
        // Combines the runtime class name with the given name, e.g. "x.Foo[main]", and is what
        // toString returns.
        this.label = this.getClass().getName() + "[" + name + "]";
        this.sdk = sdk;
    }

    public void onDestroy() {
    }

    public final String getLabel() {
        return label;
    }

    public final void registerWith(final ProtoMessage info) {
        this.getSdk().registerModule(this, info);
    }

    public final OriginMobileSdk getSdk() {
        return this.sdk;
    }

    public void onCreate(final Context context) throws Exception {
    }

    @Override
    public String toString() {
        return this.label;
    }

    public abstract static class ModuleFactory<M extends SdkModule> {
        public final Class moduleClass;

        public ModuleFactory(final Class<? extends M> cls) {
            this.moduleClass = cls;
        }

        public final Class getModuleClass() {
            return this.moduleClass;
        }

        public abstract M createModule(OriginMobileSdk sdk, Context context);
    }
}
