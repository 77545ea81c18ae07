/*
 * Holds the identity of an app and the process it runs in as an immutable value, and converts it
 * to and from a tagged binary form. Instances come from the builder, whose implementation checks
 * that every property is set. readFrom lays decoded fields over a copy of the current values, and
 * writeTo emits all seven fields under numbers 1–4 and 500–502.
 */
package app.net;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoBuilder;

import util.CodedInput;
import util.CodedOutput;
import util.ProtoMessage;

import java.util.Objects;

public final class AppDescriptor implements ProtoMessage {
    public final String storeId;
    public final String bundle;
    public final String version;
    public final String name;
    public final String processName;
    public final int processId;
    public final int userId;

    public AppDescriptor(String storeId, String bundle, String version, String name, String processName,
            int processId, int userId) {
        this.storeId = storeId;
        this.bundle = bundle;
        this.version = version;
        this.name = name;
        this.processName = processName;
        this.processId = processId;
        this.userId = userId;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getBundle() {
        return this.bundle;
    }

    public String getVersion() {
        return this.version;
    }

    public String getName() {
        return this.name;
    }

    public String getProcessName() {
        return this.processName;
    }

    public int getProcessId() {
        return this.processId;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Presets every property to an empty string or zero, so build() succeeds even if the caller
     * sets nothing, and unset fields read as empty rather than null.
     */
    public static AppDescriptorBuilder builder() {
        return new AppDescriptorBuilderImpl()
                .setStoreId("")
                .setBundle("")
                .setVersion("")
                .setName("")
                .setProcessName("")
                .setProcessId(0)
                .setUserId(0);
    }

    /**
     * Starts a builder with all seven values copied and already counted as set, so callers change
     * only what they need.
     */
    public AppDescriptorBuilder toBuilder() {
        return new AppDescriptorBuilderImpl(this);
    }

    // Reads fields on top of the current values; unknown fields are skipped.
    @Override
    public AppDescriptor readFrom(CodedInput in) {
        // Decoding starts from a copy of this object, so fields absent from the input keep this
        // object's values and this instance is never changed; e.g. input holding only field 3 with
        // "2.0" yields a copy whose version is "2.0".
        AppDescriptorBuilder builder = toBuilder();
        while (in.hasMore()) {
            // Each tag is matched against the field numbers writeTo uses; if a field number
            // repeats, each read overwrites the earlier value, so the last one wins.
            int field = in.readTag();
            switch (field) {
                case 1:
                    builder.setStoreId(in.readString());
                    break;

                case 2:
                    builder.setBundle(in.readString());
                    break;

                case 3:
                    builder.setVersion(in.readString());
                    break;

                case 4:
                    builder.setName(in.readString());
                    break;

                case 500:
                    builder.setProcessName(in.readString());
                    break;

                case 501:
                    builder.setProcessId(in.readInt32());
                    break;

                case 502:
                    builder.setUserId(in.readInt32());
                    break;

                default:
                    in.skipField();
            }
        }
        return builder.build();
    }

    @Override
    public void writeTo(CodedOutput out) {
        // Writes all seven fields in number order; these numbers must stay in step with the cases
        // in readFrom, or the values fall to the default branch and are skipped on reading.
        out.writeString(1, this.getStoreId())
                .writeString(2, this.getBundle())
                .writeString(3, this.getVersion())
                .writeString(4, this.getName())
                .writeString(500, this.getProcessName())
                .writeInt32(501, this.getProcessId())
                .writeInt32(502, this.getUserId());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof AppDescriptor)) {
            return false;
        }
        AppDescriptor other = (AppDescriptor) o;
        // Strings are compared with Objects.equals so null fields passed to the public constructor
        // compare without throwing; hashCode uses the same seven fields, so equal descriptors hash
        // alike.
        return Objects.equals(this.storeId, other.storeId) && Objects.equals(this.bundle, other.bundle)
                && Objects.equals(this.version, other.version) && Objects.equals(this.name, other.name)
                && Objects.equals(this.processName, other.processName) && this.processId == other.processId
                && this.userId == other.userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.storeId, this.bundle, this.version, this.name, this.processName, this.processId,
                this.userId);
    }

    @Override
    public String toString() {
        return "AppDescriptor{storeId=" + this.storeId + ",bundle=" + this.bundle + ",version=" + this.version
                + ",name=" + this.name + ",processName=" + this.processName + ",processId=" + this.processId
                + ",userId=" + this.userId + "}";
    }

    /**
     * Fluent builder whose setters return the builder; AppDescriptorBuilderImpl is the
     * implementation that builder() and toBuilder() return.
     */
    @AutoBuilder
    public abstract static interface AppDescriptorBuilder {
        public abstract AppDescriptorBuilder setStoreId(String storeId);

        public abstract AppDescriptorBuilder setBundle(String bundle);

        public abstract AppDescriptorBuilder setVersion(String version);

        public abstract AppDescriptorBuilder setName(String name);

        public abstract AppDescriptorBuilder setProcessName(String processName);

        public abstract AppDescriptorBuilder setProcessId(int processId);

        public abstract AppDescriptorBuilder setUserId(int userId);

        public abstract AppDescriptor build();
    }
}
