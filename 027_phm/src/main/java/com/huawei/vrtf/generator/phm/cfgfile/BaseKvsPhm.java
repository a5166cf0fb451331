/*
 * Builds a Kvs entry with the key type, holding the given string and a fixed checksum.
 */
package com.huawei.vrtf.generator.phm.cfgfile;

import com.huawei.vrtf.common.Kvs;

/**
 * Class BaseKvsPhm.
 *
 */
public class BaseKvsPhm extends KvsPhm {
    BaseKvsPhm(String value) {
        key = "type";
        this.value = new Kvs.Value().setString(value);
        checksum = 333L;
    }
}
