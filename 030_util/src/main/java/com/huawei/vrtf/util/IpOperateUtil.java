package com.huawei.vrtf.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Network address bitwise AND tool
 *
 */
public class IpOperateUtil {
    public static final int IPV4_LENGTH = 4;
    public static final int IPV6_LENGTH = 8;
    public static final int IPV6_BITS = 16;
    public static final int IPV6_PREFIX_MAX = 128;

    /**
     * Conduct bitwise AND operation with network address and mask
     *
     * @param ipv4Address address
     * @param networkMask mask
     * @return Result of "and" operation
     */
    public static String ipv4BitwiseAndMask(String ipv4Address, String networkMask) {
        // An empty string is returned for a wrong group count; a non-numeric group makes parseInt
        // throw.
        String[] ipv4Values = ipv4Address.split("\\.");
        String[] netWorkMaskValues = networkMask.split("\\.");

        if (ipv4Values.length != IPV4_LENGTH || netWorkMaskValues.length != IPV4_LENGTH) {
            return "";
        }

        StringBuilder ipv4BitwiseAndMask = new StringBuilder();
        for (int i = 0; i < IPV4_LENGTH; i++) {
            // Convert the decomposed IP string to an integer
            int ipValue = Integer.parseInt(ipv4Values[i]);
            int maskValue = Integer.parseInt(netWorkMaskValues[i]);
            // Bitwise "AND"
            int result = ipValue & maskValue;
            ipv4BitwiseAndMask.append(result);
            if (i < IPV4_LENGTH - 1) {
                ipv4BitwiseAndMask.append(".");
            }
        }
        return ipv4BitwiseAndMask.toString();
    }

    /**
     * Mask the ipv6 address with the given prefix length
     *
     * @param ipv6Add ipv6 address
     * @param prefix  ipv6 address prefix
     * @return The masked ipv6 address
     */
    public static String ipv6AndPrefix(String ipv6Add, String prefix) {
        int prefixInt = Integer.valueOf(prefix);
        if (prefixInt < 0 || prefixInt > IPV6_PREFIX_MAX) {
            return "";
        }

        // E.g. prefix 52 keeps 3 whole groups, and 4 bits of the fourth group keep the mask
        // 0xF000.
        int quotient = prefixInt / IPV6_BITS;
        int remainder = prefixInt % IPV6_BITS;

        // Takes the bit value corresponding to the remainder
        StringBuilder lastValue = new StringBuilder();
        for (int i = 0; i < remainder; i++) {
            lastValue.append("1");
        }
        for (int i = lastValue.toString().length(); i < IPV6_BITS; i++) {
            lastValue.append("0");
        }
        int lastValueInt = Integer.parseInt(lastValue.toString(), 2);

        // Compressed "::" forms split into fewer than 8 groups and give an empty result.
        String[] ipv6Values = ipv6Add.split(":");
        List<String> ipv6Result = new ArrayList<>();
        // Check if ipv6 address format is valid
        if (ipv6Values.length != IPV6_LENGTH) {
            return "";
        }

        // The front part directly takes the value of the address
        int i;
        for (i = 0; i < quotient; i++) {
            ipv6Result.add(ipv6Values[i]);
        }

        // With prefix 128 all 8 groups are copied and there is no partial group.
        if (quotient < IPV6_LENGTH) {
            // The last digit of the address takes the ip and the remaining bits by bit
            int bitwiseAndResult = Integer.parseInt(ipv6Values[i], 16) & lastValueInt;
            // The masked group comes out in lowercase hex with no leading zeros.
            ipv6Result.add(Integer.toString(bitwiseAndResult, 16));

            // The extra bits are filled with 0
            for (int j = ipv6Result.size(); j < IPV6_LENGTH; j++) {
                ipv6Result.add("0");
            }
        }

        // Join the groups with colons
        StringBuilder ipv6ResultString = new StringBuilder();
        for (int j = 0; j < IPV6_LENGTH; j++) {
            ipv6ResultString.append(ipv6Result.get(j));
            if (j < IPV6_LENGTH - 1) {
                ipv6ResultString.append(":");
            }
        }

        return ipv6ResultString.toString();
    }
}
