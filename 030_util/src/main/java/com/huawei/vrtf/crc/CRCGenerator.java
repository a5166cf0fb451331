package com.huawei.vrtf.crc;

import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.JsonUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Writes the JSON and XML configuration files and, when the caller asks for it and the CRC type is not
 * NONE, a CRC file beside each. The CRC file is the data file's path with "_crc" appended (e.g.
 * dds.json_crc), as 026's database files and 007's persistency files name theirs; it holds, as 007's
 * CheckSumUtil writes its "_crc" files, the CRC of the data file's bytes taken block by block, 1024
 * bytes a block, each block's CRC as upper-case hex of fixed width (8 digits for CRC-32, 16 for
 * CRC-64), all on one line without a line end. A file of at most 1024 bytes thus gets one CRC, an
 * empty file an empty CRC file.
 *
 */
public final class CRCGenerator {
    /**
     * The CRC algorithm; NONE writes no CRC file.
     */
    public enum Type {
        NONE, CRC32, CRC64
    }

    private static final String CRC_SUFFIX = "_crc";

    /**
     * The reading side splits files with the same block size; changing it changes every CRC file.
     */
    private static final int BLOCK_SIZE = 1024;

    /**
     * CRC-64/XZ (ECMA-182 polynomial 0x42F0E1EBA9EA3693, bit-reversed, initial value and final xor all
     * ones), one entry a byte value.
     */
    private static final long[] CRC64_TABLE = new long[256];

    /**
     * Set for the whole process by --crcMode (or Generator.setCRC); NONE until then.
     */
    private static Type crcType = Type.NONE;

    static {
        // Reflected table, with bytes processed lowest bit first, which is why the polynomial
        // constant here is bit-reversed.
        for (int n = 0; n < CRC64_TABLE.length; n++) {
            long crc = n;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1L) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
            CRC64_TABLE[n] = crc;
        }
    }

    private CRCGenerator() {
    }

    /**
     * Sets the CRC type that genJsonAndCRCFile and genXmlandCRCFile use.
     *
     * @param type the CRC type
     */
    public static void setCRCType(Type type) {
        // Static, so it holds for every later caller in the process until set again.
        crcType = type;
    }

    /**
     * Writes the object as a JSON file and, when asked and the CRC type is not NONE, its CRC file.
     *
     * @param obj      JSON data object
     * @param filePath file path
     * @param isGenCRC whether the CRC file is written
     * @param <T>      data object type
     * @throws IOException when a write failure occurs
     */
    public static <T> void genJsonAndCRCFile(T obj, String filePath, boolean isGenCRC) throws IOException {
        JsonUtil.toJsonFile(obj, filePath);
        if (isGenCRC) {
            // The CRC type is read at call time, not when the JSON was built.
            genCRCFile(filePath, filePath + CRC_SUFFIX, crcType);
        }
    }

    /**
     * Writes the object as an XML file with the XML declaration and, when asked and the CRC type is not
     * NONE, its CRC file.
     *
     * @param obj      XML root object
     * @param filePath file path
     * @param isGenCRC whether the CRC file is written
     * @param <T>      data object type
     * @throws IOException when a write failure occurs
     */
    public static <T> void genXmlandCRCFile(T obj, String filePath, boolean isGenCRC) throws IOException {
        XmlUtil.toXmlFile(obj, filePath, false);
        if (isGenCRC) {
            genCRCFile(filePath, filePath + CRC_SUFFIX, crcType);
        }
    }

    /**
     * Writes the CRC file of a file already written; NONE writes nothing.
     *
     * @param filePath path of the file the CRC is taken of
     * @param crcPath  path of the CRC file
     * @param type     CRC type
     * @throws IOException when the file cannot be read or the CRC file cannot be written
     */
    public static void genCRCFile(String filePath, String crcPath, Type type) throws IOException {
        // Returns before reading, so with NONE the data file need not exist.
        if (type == Type.NONE) {
            return;
        }
        // The CRC covers the bytes as written to disk, after encoding and formatting.
        byte[] content = Files.readAllBytes(Paths.get(filePath));
        StringBuilder crc = new StringBuilder();
        // Example: 1500 bytes give blocks 0-1023 and 1024-1499, so two CRCs, 16 hex digits for
        // CRC32. An empty file skips the loop and gets an empty CRC file.
        for (int off = 0; off < content.length; off += BLOCK_SIZE) {
            int len = Math.min(BLOCK_SIZE, content.length - off);
            if (type == Type.CRC64) {
                // %016X pads with leading zeros and prints a negative long as unsigned hex, so
                // every block is exactly 16 digits.
                crc.append(String.format(Locale.ENGLISH, "%016X", crc64(content, off, len)));
            } else {
                // A new CRC32 per block keeps each block's value independent of the blocks before
                // it.
                CRC32 crc32 = new CRC32();
                crc32.update(content, off, len);
                crc.append(String.format(Locale.ENGLISH, "%08X", crc32.getValue()));
            }
        }
        FileUtil.writeStrtoFile(crc.toString(), crcPath);
        LogUtil.gen(new File(crcPath).getCanonicalPath() + " is generated");
    }

    private static long crc64(byte[] bytes, int off, int len) {
        long crc = -1L;
        for (int i = off; i < off + len; i++) {
            // The & 0xFF drops the sign extension of a negative byte, keeping the index in 0-255.
            crc = CRC64_TABLE[(int) ((crc ^ bytes[i]) & 0xFF)] ^ (crc >>> 8);
        }
        // The ~ is the final xor with all ones.
        return ~crc;
    }
}
