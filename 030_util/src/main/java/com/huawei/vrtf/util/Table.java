/*
 * Two-level map keyed by key1, then key2, with insertion order kept at both levels. put creates an
 * inner map on the first use of key1; get returns null when either key is absent.
 */
package com.huawei.vrtf.util;

import java.util.LinkedHashMap;

/**
 * table for 2 keys and one value
 *
 */
public class Table<K1, K2, V> {
    private LinkedHashMap<K1, LinkedHashMap<K2, V>> table = new LinkedHashMap<>();

    public void put(K1 key1, K2 key2, V value) {
        LinkedHashMap<K2, V> map = table.get(key1);
        if (map == null) {
            LinkedHashMap<K2, V> mapTmp = new LinkedHashMap<>();
            mapTmp.put(key2, value);
            table.put(key1, mapTmp);
        } else {
            // Putting an existing key pair again overwrites its value in place.
            map.put(key2, value);
        }
    }

    public V get(K1 key1, K2 key2) {
        V res = null;
        LinkedHashMap<K2, V> map = table.get(key1);
        if (map == null) {
            res = null;
        } else {
            res = map.get(key2);
        }
        return res;
    }
}
