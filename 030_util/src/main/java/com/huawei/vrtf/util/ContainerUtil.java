package com.huawei.vrtf.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * the utility class of container
 */
public final class ContainerUtil {
    private ContainerUtil() {
    }

    /**
     * add obj to Map
     *
     * @param itemMap the map holding the lists
     * @param key     the key in the map
     * @param obj     the objection
     * @param <T>     cass type
     * @param <K>     key
     */
    public static <K, T> void addItemInMap(Map<K, List<T>> itemMap, K key, T obj) {
        // Creates the list on first use of a key, so the map only ever holds non-empty lists added
        // through this method.
        List<T> list = itemMap.get(key);
        if (list == null) {
            List<T> listTmp = new ArrayList<>();
            listTmp.add(obj);
            itemMap.put(key, listTmp);
        }
        else {
            list.add(obj);
        }
    }

    /**
     * Determine whether the list are equal
     *
     * @param list1 the first list
     * @param list2 the second list
     * @return true is the second list is equal to the first list or false
     */
    public static boolean isListSame(List<String> list1, List<String> list2) {
        // if both are null then return true
        if (list1 == null || list2 == null) {
            if (list1 == null && list2 == null) {
                return true;
            } else {
                return false;
            }
        }

        // Sorts copies of both arguments, so callers' lists keep their order; a null element
        // makes the sort throw.
        List<String> sorted1 = new ArrayList<>(list1);
        List<String> sorted2 = new ArrayList<>(list2);
        Collections.sort(sorted1);
        Collections.sort(sorted2);
        return sorted1.equals(sorted2);
    }

    public static String convertDisplayName(String input) {
        if (input == null || "".equals(input)) {
            return input;
        }
        // Puts a space before each capital, e.g. "portName" becomes "port Name" and then "Port
        // Name" after the next steps.
        String tranStr = input.replaceAll("[A-Z]", " $0");
        char[] charArray = tranStr.toCharArray();
        // Subtracting 32 turns only an ASCII lowercase first letter into uppercase; any other
        // first character is shifted as well.
        charArray[0] -= 32;
        return String.valueOf(charArray).trim();
    }
}
