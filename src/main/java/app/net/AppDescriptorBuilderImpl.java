/*
 * Implements the descriptor builder by collecting values in mutable fields and checking at build
 * time that all seven are present. Null strings are refused as soon as they are set, and the two
 * int properties are tracked through bit flags because an int has no unset value.
 */
package app.net;

public final class AppDescriptorBuilderImpl implements AppDescriptor.AppDescriptorBuilder {
    // bit 1: processId set, bit 2: userId set
    public byte initFlags;
    public String storeId;
    public String bundle;
    public String version;
    public String name;
    public String processName;
    public int processId;
    public int userId;

    @Override
    public final AppDescriptor.AppDescriptorBuilder setStoreId(final String storeId) {
        // Refusing null here means a string can only be null at build() if it was never set, which
        // build() then reports as missing.
        if (null == storeId) {
            throw new NullPointerException("Null storeId");
        }
        this.storeId = storeId;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setBundle(final String bundle) {
        if (null == bundle) {
            throw new NullPointerException("Null bundle");
        }
        this.bundle = bundle;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setVersion(final String version) {
        if (null == version) {
            throw new NullPointerException("Null version");
        }
        this.version = version;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setName(final String name) {
        if (null == name) {
            throw new NullPointerException("Null name");
        }
        this.name = name;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setProcessName(final String processName) {
        if (null == processName) {
            throw new NullPointerException("Null processName");
        }
        this.processName = processName;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setProcessId(final int processId) {
        this.processId = processId;
        // Marks processId as set even when the value is 0, which tells an explicit zero apart from
        // no call at all.
        this.initFlags |= 1;

        return this;
    }

    @Override
    public final AppDescriptor.AppDescriptorBuilder setUserId(final int userId) {
        this.userId = userId;
        this.initFlags |= 2;

        return this;
    }

    @Override
    public final AppDescriptor build() {
        // Fast path: both int flags set (1 | 2 == 3) and no string left null; e.g. with only
        // setProcessId called, initFlags is 1 and construction is skipped.
        if (3 == this.initFlags
                && null != this.storeId && null != this.bundle && null != this.version && null != this.name && null != this.processName) {
            return new AppDescriptor(this.storeId, this.bundle, this.version, this.name, this.processName, this.processId, this.userId);
        }
        // Otherwise lists every missing property, space separated and in declaration order, so one
        // exception names all gaps; e.g. a fresh builder given only storeId fails with "Missing
        // required properties: bundle version name processName processId userId".
        final StringBuilder missing = new StringBuilder();
        if (null == this.storeId) {
            missing.append(" storeId");
        }
        if (null == this.bundle) {
            missing.append(" bundle");
        }
        if (null == this.version) {
            missing.append(" version");
        }
        if (null == this.name) {
            missing.append(" name");
        }
        if (null == this.processName) {
            missing.append(" processName");
        }
        if (0 == (this.initFlags & 1)) {
            missing.append(" processId");
        }
        if (0 == (this.initFlags & 2)) {
            missing.append(" userId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    public AppDescriptorBuilderImpl() {
    }

    public AppDescriptorBuilderImpl(final AppDescriptor source) {
        this.storeId = source.getStoreId();
        this.bundle = source.getBundle();
        this.version = source.getVersion();
        this.name = source.getName();
        this.processName = source.getProcessName();
        this.processId = source.getProcessId();
        this.userId = source.getUserId();
        // The source already holds both int values, so both flags are set and build() needs no
        // further setters as long as the copied strings are non-null.
        this.initFlags = 3;
    }
}
