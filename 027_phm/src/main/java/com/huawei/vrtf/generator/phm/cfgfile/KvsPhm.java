/*
 * Health management Kvs entry; the no-argument constructor leaves the key null and the value empty
 * for subclasses to set.
 */
package com.huawei.vrtf.generator.phm.cfgfile;

import com.huawei.vrtf.common.Kvs;

/**
 * Kvs entry for phm
 *
 */
public class KvsPhm extends Kvs {
    public KvsPhm(String key, Value value, Long checksum) {
        super(key, value, checksum);
    }

    KvsPhm() {
        super(null, new Value());
    }
}
