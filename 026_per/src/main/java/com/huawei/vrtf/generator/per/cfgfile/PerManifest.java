/*
 * Describes the JSON layout of a manifest that maps port prototypes either to key-value databases
 * or to file arrays, together with a Version. Nested static classes mirror the nesting of the JSON
 * objects, and @SerializedName fixes each key. RedundancyHandlings is reused by both the database
 * side and the file-array side. All fields are package-private, so only classes in this package
 * can read or set them.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PerManifest {

    /**
     * Left null until assigned; with Gson's default settings a null list is left out of the output
     * rather than written as [].
     */
    @SerializedName("persistency_port_prototype_to_key_value_database_mapping")
    List<PortPrototypeToKeyValueDatabaseMapping> keyValueDatabaseMappings;

    @SerializedName("persistency_port_prototype_to_file_array_mapping")
    List<PortPrototypeToFileArrayMapping> fileArrayMappings;

    /**
     * Created eagerly, so a new manifest always has a non-null version, written under the key
     * "version".
     */
    Version version = new Version();

    @Override
    public String toString() {
        return "PerManifest [keyValueDatabaseMappings=" + keyValueDatabaseMappings + ", version=" + version + "]";
    }

    /**
     * Links one instance specifier to one key-value database description.
     */
    static class PortPrototypeToKeyValueDatabaseMapping {
        @SerializedName("instance_specifier")
        String instanceSpecifier;
        /**
         * The JSON key is "port_type" even though the field is named portPrototye.
         */
        @SerializedName("port_type")
        String portPrototye;
        @SerializedName("key_value_database")
        KeyValueDataBase keyValueDatabase;

        @Override
        public String toString() {
            return "PortPrototypeToKeyValueDatabaseMapping [instanceSpecifier=" + instanceSpecifier
                    + ", portPrototye=" + portPrototye + ", keyValueDatabase=" + keyValueDatabase + "]";
        }

        static class KeyValueDataBase {
            @SerializedName("name")
            String keyValueDatabaseName;
            @SerializedName("uri")
            String keyValueDatabaseUri;
            /**
             * BigInteger lets the maximum size go beyond the long range, for example
             * 18446744073709551615, while the minimum size below is a Long and tops out at
             * 9223372036854775807.
             */
            @SerializedName("maximum_allowed_size")
            BigInteger keyValueDatabaseMaxsize;
            @SerializedName("minimum_sustained_size")
            Long keyValueDatabaseMinsize;
            @SerializedName("update_strategy")
            String updateStrategy;
            @SerializedName("redundancy_handlings")
            RedundancyHandlings redundancyHandlings;

            @Override
            public String toString() {
                return "KeyValueDataBase [keyValueDatabaseName=" + keyValueDatabaseName + ", keyValueDatabaseUri="
                        + keyValueDatabaseUri + ", keyValueDatabaseMaxsize=" + keyValueDatabaseMaxsize
                        + ", keyValueDatabaseMinsize=" + keyValueDatabaseMinsize + ", updateStrategy="
                        + updateStrategy + ", redundancyHandlings=" + redundancyHandlings + "]";
            }
        }
    }


    static class PortPrototypeToFileArrayMapping {
        @SerializedName("instance_specifier")
        String instanceSpecifier;
        @SerializedName("port_type")
        String portPrototye;
        @SerializedName("uri")
        String fileArrayUri;
        @SerializedName("maximum_allowed_size")
        BigInteger fileArrayMaxsize;
        @SerializedName("minimum_sustained_size")
        Long fileArrayMinsize;
        @SerializedName("update_strategy")
        String updateStrategy;
        @SerializedName("redundancy_handlings")
        RedundancyHandlings redundancyHandlings;
        /**
         * Starts as an empty list, so unlike the outer mapping lists it is written as [] when
         * nothing is added.
         */
        @SerializedName("file_array")
        List<FileArrays> fileArrays = new ArrayList<>();

        @Override
        public String toString() {
            return "PortPrototypeToFileArrayMapping [instanceSpecifier=" + instanceSpecifier + ", portPrototye="
                    + portPrototye + ", fileArrayUri=" + fileArrayUri + ", fileArrayMaxsize=" + fileArrayMaxsize
                    + ", fileArrayMinsize=" + fileArrayMinsize + ", updateStrategy=" + updateStrategy
                    + ", redundancyHandlings=" + redundancyHandlings + ", fileArrays=" + fileArrays + "]";
        }
        
        /**
         * Each file_array element names one file, the URI of its content and its own update
         * strategy.
         */
        static class FileArrays {
            @SerializedName("content_uri")
            String contentUri;
            @SerializedName("name")
            String name;
            @SerializedName("update_strategy")
            String updateStrategy;
            @Override
            public String toString() {
                return "FileArrays [contentUri=" + contentUri + ", name=" + name + ", updateStrategy=" + updateStrategy
                        + "]";
            }
        }
    }

    /**
     * Either child may be null, and with Gson's default settings a null child is left out of the
     * output.
     */
    static class RedundancyHandlings {
        @SerializedName("redundancy_m_out_of_n")
        RedundancyMOutOfN redundancyMOutOfN;
        @SerializedName("redundancy_crc")
        RedundancyCrc redundancyCrc;
        @Override
        public String toString() {
            return "RedundancyHandlings [redundancyMOutOfN=" + redundancyMOutOfN + ", redundancyCrc=" + redundancyCrc
                    + "]";
        }
        static class RedundancyMOutOfN {
            /**
             * The JSON keys are upper-case M and N while the fields are lower-case.
             */
            @SerializedName("M")
            Long m;
            @SerializedName("N")
            Long n;
            @Override
            public String toString() {
                return "RedundancyMOutOfN [m=" + m + ", n=" + n + "]";
            }
        }
        /**
         * Both values are carried as read, with no check on the family text or the length.
         */
        static class RedundancyCrc {
            @SerializedName("algorithm_family")
            String algorithmFamily;
            @SerializedName("length")
            Long length;
            @Override
            public String toString() {
                return "RedundancyCrc [algorithmFamily=" + algorithmFamily + ", length=" + length + "]";
            }
        }
    }

}
