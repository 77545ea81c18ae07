/*
 * Holds an immutable snapshot of the network list, the subscription list, the index of the active
 * entry in each list, a timestamp and an MMS user agent, and converts it to and from a stream of
 * numbered fields. Instances come from a Builder obtained through emptyBuilder() or toBuilder().
 * The Builder's build() checks both indices before handing off to the generated autoBuild().
 * mergeFrom reads tags 1 to 6 into a builder seeded from this instance and returns a new
 * descriptor. writeTo emits the same six tag numbers.
 */
package connectivity;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoBuilder;
import com.google.common.base.Preconditions;

import util.CodedInput;
import util.CodedOutput;
import util.ProtoMessage;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * This message is a snapshot of the current network environment and is updated by the {@link ConnectivityModule}.
 */
public final class ConnectivityDescriptor implements ProtoMessage {
    public final long timestampSeconds;
    public final List<NetworkDescriptor> networks;
    /**
     * Either -1, meaning no active network, or a valid position in networks; Builder.build()
     * enforces this. activeSubscriptionIndex follows the same rule against subscriptions.
     */
    public final int activeNetworkIndex;
    public final List<SubscriptionDescriptor> subscriptions;
    public final int activeSubscriptionIndex;
    public final String mmsUserAgent;

    /**
     * Assigns the arguments as given, with no range checks. Only Builder.build() validates the
     * indices, so calling this constructor directly skips that check.
     */
    public ConnectivityDescriptor(long timestampSeconds, List<NetworkDescriptor> networks,
            int activeNetworkIndex, List<SubscriptionDescriptor> subscriptions, int activeSubscriptionIndex,
            String mmsUserAgent) {
        this.timestampSeconds = timestampSeconds;
        this.networks = networks;
        this.activeNetworkIndex = activeNetworkIndex;
        this.subscriptions = subscriptions;
        this.activeSubscriptionIndex = activeSubscriptionIndex;
        this.mmsUserAgent = mmsUserAgent;
    }

    /**
     * Defaults that pass build()'s check: both lists are empty and both indices are -1, so
     * emptyBuilder().build() succeeds at once. The user agent starts as "", which the module keeps
     * when it cannot read one.
     */
    public static Builder emptyBuilder() {
        return new ConnectivityDescriptorBuilderImpl()
                .setTimestampSeconds(0L)
                .setNetworks(Collections.emptyList())
                .setActiveNetworkIndex(-1)
                .setSubscriptions(Collections.emptyList())
                .setActiveSubscriptionIndex(-1)
                .setMmsUserAgent("");
    }

    public int getActiveNetworkIndex() {
        return activeNetworkIndex;
    }

    public @Nullable SubscriptionDescriptor getActiveSubscription() {
        // Returns null for -1. Any other value is within range when the instance came from
        // Builder.build(), so get() does not go out of bounds.
        return activeSubscriptionIndex == -1 ? null : subscriptions.get(activeSubscriptionIndex);
    }

    public int getActiveSubscriptionIndex() {
        return activeSubscriptionIndex;
    }

    /**
     * Returns the MMS user agent, or an empty string if it is not known.
     */
    public String getMmsUserAgent() {
        return mmsUserAgent;
    }

    public List<NetworkDescriptor> getNetworks() {
        return networks;
    }

    /**
     * Returns the subscription descriptors.
     */
    public List<SubscriptionDescriptor> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Returns the timestamp of when this descriptor was generated.
     */
    public long getTimestampSeconds() {
        return timestampSeconds;
    }

    @Override
    public ConnectivityDescriptor mergeFrom(CodedInput input) {
        // Seeding the builder with this instance's values means a tag missing from the input
        // leaves the current value in place.
        Builder builder = toBuilder();
        while (input.hasNext()) {
            switch (input.readTag()) {
                case 1: builder.setTimestampSeconds(input.readInt64()); continue;
                // The builder's current list and this instance's list are both passed along with
                // an empty NetworkDescriptor, which is used as the base message for each element
                // read.
                case 2: builder.setNetworks(input.<NetworkDescriptor>readRepeatedMessage(builder.getNetworks(), networks,
                        NetworkDescriptor.emptyBuilder().build())); continue;
                case 3: builder.setActiveNetworkIndex(input.readInt32()); continue;
                case 4: builder.setSubscriptions(input.<SubscriptionDescriptor>readRepeatedMessage(
                        builder.getSubscriptions(), subscriptions,
                        SubscriptionDescriptor.builder().build())); continue;
                case 5: builder.setActiveSubscriptionIndex(input.readInt32()); continue;
                case 6: builder.setMmsUserAgent(input.readString()); continue;
            }
            // Reached only when the tag matched no case, because every case ends in continue.
            // Unknown tags are therefore consumed and ignored rather than stopping the read.
            input.skipField();
        }
        // Runs the index validation. Example: input that sets activeNetworkIndex to 2 while only
        // two networks were read fails checkState and throws IllegalStateException.
        return builder.build();
    }

    @Override
    public void writeTo(CodedOutput output) {
        // All six fields are written every time, including zeros, empty lists, -1 indices and an
        // empty user agent.
        output.writeInt64(1, timestampSeconds)
                .writeRepeatedMessage(2, networks)
                .writeInt32(3, activeNetworkIndex)
                .writeRepeatedMessage(4, subscriptions)
                .writeInt32(5, activeSubscriptionIndex)
                .writeString(6, mmsUserAgent);
    }

    public Builder toBuilder() {
        return new ConnectivityDescriptorBuilderImpl(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal descriptors get equal hash
        // codes.
        return Objects.hash(timestampSeconds, networks, activeNetworkIndex, subscriptions, activeSubscriptionIndex,
                mmsUserAgent);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ConnectivityDescriptor)) {
            return false;
        }
        ConnectivityDescriptor that = (ConnectivityDescriptor) obj;
        return timestampSeconds == that.timestampSeconds && Objects.equals(networks, that.networks)
                && activeNetworkIndex == that.activeNetworkIndex
                && Objects.equals(subscriptions, that.subscriptions)
                && activeSubscriptionIndex == that.activeSubscriptionIndex
                && Objects.equals(mmsUserAgent, that.mmsUserAgent);
    }

    @Override
    public String toString() {
        return String.format(
                "ConnectivityDescriptor{"
                        + "timestampSeconds=%s,"
                        + "networks=%s,"
                        + "activeNetworkIndex=%s,"
                        + "subscriptions=%s,"
                        + "activeSubscriptionIndex=%s,"
                        + "mmsUserAgent=%s"
                        + "}",
                timestampSeconds, networks, activeNetworkIndex, subscriptions, activeSubscriptionIndex, mmsUserAgent);
    }

    /**
     * AutoBuilder generates the concrete subclass. The abstract getters exist so that build() can
     * read the pending indices and lists before constructing.
     */
    @AutoBuilder
    public static abstract class Builder {
        public abstract Builder setTimestampSeconds(long timestampSeconds);

        public abstract Builder setNetworks(List<NetworkDescriptor> networks);

        public abstract List<NetworkDescriptor> getNetworks();

        public abstract Builder setActiveNetworkIndex(int activeNetworkIndex);

        public abstract int getActiveNetworkIndex();

        public abstract Builder setSubscriptions(List<SubscriptionDescriptor> subscriptions);

        public abstract List<SubscriptionDescriptor> getSubscriptions();

        public abstract Builder setActiveSubscriptionIndex(int activeSubscriptionIndex);

        public abstract int getActiveSubscriptionIndex();

        public abstract Builder setMmsUserAgent(String mmsUserAgent);

        public ConnectivityDescriptor build() {
            int activeNetworkIndex = getActiveNetworkIndex();
            int activeSubscriptionIndex = getActiveSubscriptionIndex();
            // Example with three networks: index 2 passes, 3 fails, -1 passes and -2 fails. The
            // subscription index is checked the same way against the subscription list, and both
            // must pass.
            Preconditions.checkState(
                    (activeNetworkIndex == -1
                            || (activeNetworkIndex >= 0 && activeNetworkIndex < getNetworks().size()))
                    && (activeSubscriptionIndex == -1
                            || (activeSubscriptionIndex >= 0
                                    && activeSubscriptionIndex < getSubscriptions().size())));
            return autoBuild();
        }

        /**
         * Builds with no validation. Callers go through build() to get the index check.
         */
        public abstract ConnectivityDescriptor autoBuild();
    }
}
