/*
 * Holds the fields both manifests share: a consistency-check flag and an insertion-ordered map of
 * files.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import java.util.LinkedHashMap;

public class BaseSwManifest {
    Boolean consistencyCheck;
    LinkedHashMap<String, Object> files;

    @Override
    public String toString() {
        return "BaseSw [consistencyCheck=" + consistencyCheck + ", files=" + files + "]";
    }
}
