/*
 * Derives small numeric ids for service events, methods and fields from their shortNames. The
 * name, with a suffix for its kind, is hashed with SHA-256 after a fixed salt. The first two
 * digest bytes are written as a 0x-prefixed hex string, and Long.decode turns that into a value
 * from 0 to 65535.
 */
package com.huawei.vrtf.generator.engine;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.eclipse.emf.ecore.EObject;

/**
 * GenHashUtil
 *
 */
public final class GenHashUtil {
    /**
     * SHA-256
     */
    private static String SHA_256 = "SHA-256";
    private static String UTF_8 = "UTF-8";

    private static final int NUM_BYTES = 2;

    private GenHashUtil() {
    }

    /**
     * 根据给定的规则返回不同的hash值
     *
     * @param name name
     * @return @long
     */
    public static Long generateId(String name) {
        // Public form that hashes the name as given, with no kind suffix.
        return Long.decode(generateId(name, NUM_BYTES));
    }

    /**
     * 根据给定的规则返回不同的hash值
     *
     * @param object param
     * @return @Long
     */
    public static Long generateId(EObject object) {
        // The suffix differs per kind, so an event and a method with the same shortName usually
        // get different ids; two names can still share an id, since only 16 bits are kept.
        if (object instanceof VariableDataPrototype) {
            return generateId((VariableDataPrototype) object);
        } else if (object instanceof ClientServerOperation) {
            return generateId((ClientServerOperation) object);
        } else if (object instanceof Field) {
            return generateId((Field) object);
        }
        LogUtil.getLogger()
                .error("Unknown Type for gen hash: " + object);
        // Any other type is logged and gets this fixed value instead of a hash.
        return 666666L;
    }

    /**
     * 根据给定的规则返回不同的Event  hash值
     *
     * @param event param
     * @return @long
     */
    private static Long generateId(VariableDataPrototype event) {
        return Long.decode(generateId(event.getShortName() + "_event_hash", NUM_BYTES));
    }

    /**
     * 根据给定的ID规则返回不同的方法ID
     *
     * @param method method
     * @return long
     */
    private static Long generateId(ClientServerOperation method) {
        return Long.decode(generateId(method.getShortName() + "_method_hash", NUM_BYTES));
    }

    /**
     * 根据给定的规则返回不同的Field  hash值
     *
     * @param field param
     * @return @Long
     */
    private static Long generateId(Field field) {
        return Long.decode(generateId(field.getShortName() + "_field_hash", NUM_BYTES));
    }

    /**
     * @param name                name
     * @param numOfUnsignedBytes digits
     * @return string
     */
    private static String generateId(String name, int numOfUnsignedBytes) {
        String res = "";
        try {
            String salt = "salt";
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_256);
            messageDigest.update(salt.getBytes(UTF_8));
            // Salt bytes go in before the name bytes; changing either, or their order, changes
            // every id.
            messageDigest.update(name.getBytes(UTF_8));
            byte[] resByteArray = messageDigest.digest();
            res = "0x" + byte2Hex(resByteArray, numOfUnsignedBytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogUtil.error("generateId error", e);
        }
        return res;
    }

    /**
     * 16进制数字，utils
     *
     * @param bytes         byte src
     * @param numberOfBytes 要转换的字节数
     * @return {@link String} 转换结果
     */
    private static String byte2Hex(byte[] bytes, int numberOfBytes) {
        StringBuilder stringBuilder = new StringBuilder();
        String temp;
        for (int i = 0; i < numberOfBytes; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and the padding keeps two
            // digits per byte. Example: bytes 0x0A and 0xF3 give "0af3", so the id becomes 0x0af3,
            // which is 2803.
            temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(temp);
        }

        return stringBuilder.toString();
    }
}
