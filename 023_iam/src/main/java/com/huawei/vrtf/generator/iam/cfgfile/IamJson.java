package com.huawei.vrtf.generator.iam.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One access-control rule of a process as written to the aos, oem and rtftools json files: the
 * group (category), the subject (process name) and its grants under the key "teac".
 */
public class IamJson {
    String group;
    String subject;
    /**
     * The grants; the field name is the json key "teac" as it stands.
     */
    List<Grant> teac;

    public IamJson(String group, String subject, List<Grant> teac) {
        this.group = group;
        this.subject = subject;
        this.teac = teac;
    }

    /**
     * Called for FAW products before the rules are written as a plain list (other products wrap
     * them in CmacIam). Nothing in this project tells of a FAW-specific shape of a rule, so the
     * rule is written as it is.
     */
    public void convert() {
    }

    /**
     * One grant: the object the process may access, its class (written under the json key
     * "class") and the operations allowed. Two grants are equal when all three match.
     */
    public static class Grant {
        String object;

        /**
         * "class" is a Java keyword, so the field is clazz and Gson writes it under "class".
         */
        @SerializedName(value = "class")
        String clazz;

        List<String> operation;

        @Override
        public int hashCode() {
            // A null field hashes to a different constant per position (0, 1, 2). Equal grants
            // still get equal hashes, since equals treats two nulls as equal.
            int result = 17;
            result = result * 31 + (object == null ? 0 : object.hashCode());
            result = result * 31 + (clazz == null ? 1 : clazz.hashCode());
            result = result * 31 + (operation == null ? 2 : operation.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Grant)) {
                return false;
            }
            Grant grant = (Grant) obj;
            // StringUtils.equals is null-safe: two null objects or classes count as equal.
            if (!StringUtils.equals(object, grant.object) || !StringUtils.equals(clazz, grant.clazz)) {
                return false;
            }
            // A null operation list equals only another null list, never an empty one.
            if (operation == null) {
                return grant.operation == null;
            }
            // List equality is order-sensitive, so the same operations in another order make a
            // different grant.
            return operation.equals(grant.operation);
        }

        @Override
        public String toString() {
            return "object: " + object + ", class: " + clazz + ", operation: " + operation;
        }
    }
}
