/*
 * Holds an immutable description of one network: a set of connection types, an 8-bit capability
 * field, downstream and upstream bandwidth, link addresses and an HTTP proxy host, along with a
 * tagged field encoding. toBuilder clones connectionTypes, so bit edits on the builder leave the
 * source instance unchanged. In mergeFrom, the first type or address read from the input starts a
 * fresh collection in place of this instance's one; later entries in the same input append to it.
 * writeTo always writes the bandwidths and the proxy host. It writes a type only when its value is
 * true, the capabilities only when nonzero, and one entry per address.
 */
package connectivity;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoBuilder;

import util.CodedInput;
import util.CodedOutput;
import util.FlagUtils;
import util.ProtoMessage;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Describes a particular network.
 */
public final class NetworkDescriptor implements ProtoMessage {
    /**
     * Keys are connection type numbers. Only keys whose value is true are written out, and
     * setConnectionTypeBit removes keys rather than storing false.
     */
    public final SparseBooleanArray connectionTypes;
    public final byte capabilities;
    public final int downstreamKbps;
    public final int upstreamKbps;
    /**
     * Each address is written as its raw byte form and rebuilt with InetAddress.getByAddress when
     * read.
     */
    public final List<InetAddress> linkNames;
    public final String httpProxyHost;

    public NetworkDescriptor(SparseBooleanArray connectionTypes, byte capabilities, int downstreamKbps,
            int upstreamKbps, List<InetAddress> linkNames, String httpProxyHost) {
        this.connectionTypes = connectionTypes;
        this.capabilities = capabilities;
        this.downstreamKbps = downstreamKbps;
        this.upstreamKbps = upstreamKbps;
        this.linkNames = linkNames;
        this.httpProxyHost = httpProxyHost;
    }

    public static Builder emptyBuilder() {
        NetworkDescriptorBuilderImpl builder = new NetworkDescriptorBuilderImpl();
        // Assigned straight to the impl field, with a new array on every call, so builders from
        // separate emptyBuilder() calls never share one.
        builder.connectionTypes = new SparseBooleanArray();
        return builder
                .setCapabilities((byte) 0)
                .setDownstreamKbps(0)
                .setUpstreamKbps(0)
                .setLinkNames(Collections.emptyList())
                .setHttpProxyHost("");
    }

    /**
     * Android network capabilities, as bits built with {@link FlagUtils#mask(int)}.
     */
    public byte getCapabilities() {
        return capabilities;
    }

    /**
     * Connection types of this network.
     */
    public SparseBooleanArray getConnectionTypes() {
        return connectionTypes;
    }

    /**
     * Downstream bandwidth, in kbps.
     */
    public int getDownstreamKbps() {
        return downstreamKbps;
    }

    /**
     * HTTP proxy to use with this network.
     */
    public String getHttpProxyHost() {
        return httpProxyHost;
    }

    /**
     * Link addresses of this network.
     */
    public List<InetAddress> getLinkNames() {
        return linkNames;
    }

    @Override
    public NetworkDescriptor mergeFrom(CodedInput input) {
        // Replaces the clone made by toBuilder with this instance's own array. That lets the
        // identity test below tell whether the input has started its own set yet.
        NetworkDescriptorBuilderImpl builder = toBuilder().setConnectionTypes(connectionTypes);
        while (input.hasNext()) {
            switch (input.readTag()) {
                case 1:
                    SparseBooleanArray connectionTypes = builder.getConnectionTypes();
                    if (connectionTypes == this.connectionTypes) {
                        // On the first type read, the builder switches to a new array instead of
                        // adding to this instance's, so existing types are dropped. Example: an
                        // instance holding types {0, 1} merged with input containing type 1 ends
                        // up with just {1}.
                        connectionTypes = new SparseBooleanArray(1);
                        builder.connectionTypes = connectionTypes;
                    }
                    // A repeated type number simply stays true, so duplicates collapse into one
                    // entry.
                    connectionTypes.put(input.readUInt32(), true);
                    continue;
                // Reads the same single byte that writeTo emits as a one-element array under tag
                // 2.
                case 2: builder.setCapabilities(input.readOptionalByte().get()); continue;
                case 3: builder.setDownstreamKbps(input.readUInt32()); continue;
                case 4: builder.setUpstreamKbps(input.readUInt32()); continue;
                case 5:
                    List<InetAddress> linkNames = builder.linkNames;
                    if (linkNames == null) {
                        throw new IllegalStateException("Property \"linkNames\" has not been set");
                    } else if (linkNames == this.linkNames) {
                        // Same copy rule as connection types: the first address read replaces the
                        // existing list, and later addresses append to it.
                        linkNames = new ArrayList<>(1);
                        builder.linkNames = linkNames;
                    }
                    byte[] rawName = input.readBytes();
                    try {
                        // getByAddress accepts only 4- or 16-byte arrays. Any other length fails
                        // and is rethrown as IllegalStateException.
                        linkNames.add(InetAddress.getByAddress(rawName));
                    } catch (Exception e) {
                        throw new IllegalStateException("malformed name", e);
                    }
                    continue;
                case 6: builder.setHttpProxyHost(input.readString()); continue;
            }
            input.skipField();
        }
        return builder.build();
    }

    public Builder toBuilder() {
        // The clone keeps setConnectionTypeBit, which edits the array in place, from changing this
        // instance.
        return new NetworkDescriptorBuilderImpl(this).setConnectionTypes(connectionTypes.clone());
    }

    @Override
    public void writeTo(CodedOutput output) {
        // Fields are written in this order, not by tag number.
        output.writeUInt32(3, downstreamKbps)
                .writeUInt32(4, upstreamKbps)
                .writeString(6, httpProxyHost);
        for (int i = 0; i < connectionTypes.size(); i++) {
            if (connectionTypes.valueAt(i)) {
                output.writeUInt32(1, connectionTypes.keyAt(i));
            }
        }
        // A zero value is not written, so decoding that output with mergeFrom into a base whose
        // capabilities are nonzero keeps the base's value.
        if (capabilities != 0) {
            output.writeBytes(2, new byte[]{capabilities});
        }
        for (InetAddress name : linkNames) {
            output.writeBytes(5, name.getAddress());
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionTypes, capabilities, downstreamKbps, upstreamKbps, linkNames, httpProxyHost);
    }

    /**
     * Upstream bandwidth, in kbps.
     */
    public int getUpstreamKbps() {
        return upstreamKbps;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof NetworkDescriptor)) {
            return false;
        }
        NetworkDescriptor that = (NetworkDescriptor) obj;
        return Objects.equals(connectionTypes, that.connectionTypes)
                && capabilities == that.capabilities
                && downstreamKbps == that.downstreamKbps
                && upstreamKbps == that.upstreamKbps
                && Objects.equals(linkNames, that.linkNames)
                && Objects.equals(httpProxyHost, that.httpProxyHost);
    }

    @Override
    public String toString() {
        return String.format(
                "NetworkDescriptor{"
                        + "connectionTypes=%s,"
                        + "capabilities=%s,"
                        + "downstreamKbps=%s,"
                        + "upstreamKbps=%s,"
                        + "linkNames=%s,"
                        + "httpProxyHost=%s"
                        + "}",
                connectionTypes, capabilities, downstreamKbps, upstreamKbps, linkNames, httpProxyHost);
    }

    @AutoBuilder
    public static abstract class Builder {
        public abstract NetworkDescriptorBuilderImpl setCapabilities(byte capabilities);

        public abstract byte getCapabilities();

        public Builder setCapabilityBit(int bit, boolean value) {
            // Masking with 0xff stops sign extension: a stored byte of 0x80 becomes 128 here, not
            // -128, so OR and AND-NOT act only on the low eight bits. Example: with orig 0x81 and
            // a mask of 0x01, clearing gives 0x80.
            int orig = getCapabilities() & 0xff;
            int cbit = FlagUtils.mask(bit);
            return setCapabilities((byte) (value ? orig | cbit : orig & ~cbit));
        }

        public abstract NetworkDescriptorBuilderImpl setConnectionTypes(SparseBooleanArray connectionTypes);

        public abstract SparseBooleanArray getConnectionTypes();

        /**
         * Edits the builder's current array in place. Disabling deletes the key, which matches
         * writeTo skipping false entries.
         */
        public Builder setConnectionTypeBit(int connectionType, boolean enabled) {
            SparseBooleanArray connectionTypes = getConnectionTypes();
            if (enabled) {
                connectionTypes.put(connectionType, true);
            } else {
                connectionTypes.delete(connectionType);
            }
            return this;
        }

        public abstract Builder setDownstreamKbps(int downstreamKbps);

        public abstract Builder setUpstreamKbps(int upstreamKbps);

        public abstract Builder setLinkNames(List<InetAddress> linkNames);

        public abstract Builder setHttpProxyHost(String httpProxyHost);

        public abstract NetworkDescriptor build();
    }
}
