package configkeys;

import java.util.HashSet;

/** A module's list of the remote-config keys it reads. */
public interface ConfigKeyProvider {
    HashSet<String> getKeys();
}
