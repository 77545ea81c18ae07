/*
 * Supplies two ad configuration key names through ConfigKeyProvider, in a new set per call.
 */
package com.transsion.wrapperad.scene;

import java.util.HashSet;

public final class AdSceneKeys implements configkeys.ConfigKeyProvider {

    @Override
    public HashSet<String> getKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("ad_scene_config");
        keys.add("sa_ad_tag_visibility");
        return keys;
    }
}
