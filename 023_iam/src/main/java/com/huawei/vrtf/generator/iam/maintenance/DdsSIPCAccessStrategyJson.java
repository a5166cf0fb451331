/*
 * Models an access strategy document that Gson reads and writes. It has a declarations block,
 * holding a type list and a labeling file of path/context entries, and a list of rules, each
 * naming a group and a subject and granting operations on objects through teac entries. Every
 * nested type defines equality, hashing and a readable string, and Rule and Teac also define an
 * ordering, so whole strategies can be compared and their rules sorted field by field. List
 * equality and ordering are handed to DdsInfoSerializeUtil, while hashCode uses each list's own
 * hashCode.
 */
package com.huawei.vrtf.generator.iam.maintenance;

import com.google.gson.annotations.SerializedName;
import com.huawei.vrtf.generator.iam.util.DdsInfoSerializeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class DdsSIPCAccessStrategyJson {
    /**
     * Marked transient, so Gson neither writes nor reads it; it also plays no part in equals,
     * hashCode or toString, so two strategies that differ only in this flag compare equal.
     */
    private transient boolean isDFXTool;
    private Declarations declarations;
    private List<Rule> rules;

    public static class Rule implements Comparable<Rule> {
        /**
         * Defaults to "aos" for objects built through the no-argument constructor; a group value
         * in the JSON, or setGroup, replaces it.
         */
        private String group = "aos";
        private String subject;
        private List<Teac> teac;

        /**
         * One grant: an object, its class and the operations allowed on it.
         */
        public static class Teac implements Comparable<Teac> {
            private String object;

            /**
             * Mapped to the JSON key "class", which cannot be a Java field name; defaults to
             * "sipc_topic" when nothing replaces it.
             */
            @SerializedName(value = "class")
            private String clazz = "sipc_topic";

            private List<String> operation;

            public String getObject() {
                return object;
            }

            public void setObject(String object) {
                this.object = object;
            }

            public String getClazz() {
                return clazz;
            }

            public void setClazz(String clazz) {
                this.clazz = clazz;
            }

            public List<String> getOperation() {
                return operation;
            }

            public void setOperation(List<String> operation) {
                this.operation = operation;
            }

            /**
             * Seeds with 17 and folds in each field with a factor of 31, and null object, clazz
             * and operation add the distinct constants 0, 1 and 2. With all three null the result
             * is ((17*31+0)*31+1)*31+2 = 506480. The operation list hashes through List.hashCode,
             * which depends on element order.
             */
            @Override
            public int hashCode() {
                int result = 17;
                if (object == null) {
                    result = result * 31 + 0;
                } else {
                    result = result * 31 + object.hashCode();
                }
                if (clazz == null) {
                    result = result * 31 + 1;
                } else {
                    result = result * 31 + clazz.hashCode();
                }
                if (operation == null) {
                    result = result * 31 + 2;
                } else {
                    result = result * 31 + operation.hashCode();
                }
                return result;
            }

            /**
             * Object and clazz must match, with StringUtils.equals treating two nulls as equal,
             * and judgeStringList must accept the two operation lists.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == null || !(obj instanceof Teac)) {
                    return false;
                }
                Teac teac = (Teac) obj;
                if (!StringUtils.equals(object, teac.getObject())) {
                    return false;
                }
                if (!StringUtils.equals(clazz, teac.getClazz())) {
                    return false;
                }
                return DdsInfoSerializeUtil.judgeStringList(operation, teac.getOperation());
            }

            /**
             * A null operation list prints as empty brackets; object a, class sipc_topic and
             * operations read and write print as "object: a, class: sipc_topic, operation: [read,
             * write]".
             */
            @Override
            public String toString() {
                List<String> tempOperation = operation;
                if (tempOperation == null) {
                    tempOperation = new ArrayList<>();
                }
                return new StringBuilder("object: ").append(object)
                        .append(", class: ").append(clazz)
                        .append(", operation: [").append(String.join(", ", tempOperation))
                        .append("]").toString();
            }

            /**
             * Orders by object, then clazz, then the operation list, with DdsInfoSerializeUtil
             * deciding each step; the first non-zero result wins, and 0 means all three tie.
             */
            @Override
            public int compareTo(Teac o) {
                int result = DdsInfoSerializeUtil.compareString(object, o.getObject());
                if (result != 0) {
                    return result;
                }
                result = DdsInfoSerializeUtil.compareString(clazz, o.getClazz());
                if (result != 0) {
                    return result;
                }
                result = DdsInfoSerializeUtil.compareList(operation, o.getOperation());
                if (result != 0) {
                    return result;
                }
                return 0;
            }
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public List<Teac> getTeac() {
            return teac;
        }

        public void setTeac(List<Teac> teac) {
            this.teac = teac;
        }

        /**
         * Uses the same 17/31 scheme over group, subject and teac; a non-null teac list hashes
         * each element through Teac.hashCode by way of List.hashCode.
         */
        @Override
        public int hashCode() {
            int result = 17;
            if (group == null) {
                result = result * 31 + 0;
            } else {
                result = result * 31 + group.hashCode();
            }
            if (subject == null) {
                result = result * 31 + 1;
            } else {
                result = result * 31 + subject.hashCode();
            }
            if (teac == null) {
                result = result * 31 + 2;
            } else {
                result = result * 31 + teac.hashCode();
            }
            return result;
        }

        /**
         * Group and subject must match as strings, and judgeInstanceListEquals must accept the two
         * teac lists.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Rule)) {
                return false;
            }
            Rule rule = (Rule) obj;
            if (!StringUtils.equals(group, rule.getGroup())) {
                return false;
            }
            if (!StringUtils.equals(subject, rule.getSubject())) {
                return false;
            }
            return DdsInfoSerializeUtil.judgeInstanceListEquals(teac, rule.getTeac());
        }

        /**
         * Each teac entry prints through Teac.toString and entries are joined with "; ", giving
         * for example "group: aos, subject: s, teac: [object: a, class: sipc_topic, operation:
         * []]".
         */
        @Override
        public String toString() {
            List<Teac> tempTeac = teac;
            if (tempTeac == null) {
                tempTeac = new ArrayList<>();
            }
            return new StringBuilder("group: ").append(group)
                    .append(", subject: ").append(subject)
                    .append(", teac: [").append(tempTeac.stream()
                            .map(ele -> ele.toString())
                            .collect(Collectors.joining("; ")))
                    .append("]").toString();
        }

        /**
         * Sorting by group, then subject, then teac list places rules with the same group and
         * subject next to each other.
         */
        @Override
        public int compareTo(Rule o) {
            int result = DdsInfoSerializeUtil.compareString(group, o.getGroup());
            if (result != 0) {
                return result;
            }
            result = DdsInfoSerializeUtil.compareString(subject, o.getSubject());
            if (result != 0) {
                return result;
            }
            // 继续比较Teac属性
            result = DdsInfoSerializeUtil.compareList(teac, o.getTeac());
            if (result != 0) {
                return result;
            }
            return 0;
        }
    }

    public boolean isDFXTool() {
        return isDFXTool;
    }

    public void setDFXTool(boolean isDFXTool) {
        this.isDFXTool = isDFXTool;
    }

    public Declarations getDeclarations() {
        return declarations;
    }

    public void setDeclarations(Declarations declarations) {
        this.declarations = declarations;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    /**
     * A null declarations adds 0 and a null rules list adds 1 to the 17/31 fold.
     */
    @Override
    public int hashCode() {
        int result = 17;
        if (declarations == null) {
            result = result * 31 + 0;
        } else {
            result = result * 31 + declarations.hashCode();
        }
        if (rules == null) {
            result = result * 31 + 1;
        } else {
            result = result * 31 + rules.hashCode();
        }
        return result;
    }

    /**
     * A null declarations equals only another null; otherwise Declarations.equals decides, and
     * then judgeInstanceListEquals compares the rule lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DdsSIPCAccessStrategyJson)) {
            return false;
        }
        DdsSIPCAccessStrategyJson json = (DdsSIPCAccessStrategyJson) obj;
        if (declarations == null && json.getDeclarations() != null) {
            return false;
        }
        if (declarations != null && !declarations.equals(json.getDeclarations())) {
            return false;
        }
        return DdsInfoSerializeUtil.judgeInstanceListEquals(rules, json.getRules());
    }

    /**
     * Declarations prints through Declarations.toString, or as "null" when unset; rules are joined
     * with "; " inside brackets.
     */
    @Override
    public String toString() {
        List<Rule> tempRules = rules;
        if (tempRules == null) {
            tempRules = new ArrayList<>();
        }
        return new StringBuilder("declarations: ").append(declarations)
                .append(", rules: [").append(tempRules.stream()
                        .map(ele -> ele.toString())
                        .collect(Collectors.joining("; ")))
                .append("]").toString();
    }

    /**
     * In GenerateIamStrategy, the first element of type names the directory that an entry is
     * written into.
     */
    public static class Declarations {
        private List<String> type;
        private IamFile labeling;

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public IamFile getLabeling() {
            return labeling;
        }

        public void setLabeling(IamFile labeling) {
            this.labeling = labeling;
        }

        @Override
        public int hashCode() {
            int result = 17;
            if (type == null) {
                result = result * 31 + 0;
            } else {
                result = result * 31 + type.hashCode();
            }
            if (labeling == null) {
                result = result * 31 + 1;
            } else {
                result = result * 31 + labeling.hashCode();
            }
            return result;
        }

        /**
         * labeling must be null on both sides or equal by IamFile.equals; the type lists are then
         * judged by judgeStringList.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Declarations)) {
                return false;
            }
            Declarations declarations = (Declarations) obj;
            if (labeling == null && declarations.getLabeling() != null) {
                return false;
            }
            if (labeling != null && !labeling.equals(declarations.getLabeling())) {
                return false;
            }
            return DdsInfoSerializeUtil.judgeStringList(type, declarations.getType());
        }

        /**
         * A null type list prints as "[]", and labeling prints through IamFile.toString or as
         * "null".
         */
        @Override
        public String toString() {
            List<String> tempType = type;
            if (tempType == null) {
                tempType = new ArrayList<>();
            }
            return new StringBuilder("type: [").append(String.join(", ", tempType))
                    .append("]")
                    .append(", labeling: ").append(labeling).toString();
        }
    }

    /**
     * Wraps the labeling entries under the JSON key "file".
     */
    public static class IamFile {

        private List<PathAndContext> file;

        public List<PathAndContext> getFile() {
            return file;
        }

        public void setFile(List<PathAndContext> file) {
            this.file = file;
        }

        @Override
        public String toString() {
            return new StringBuilder("IamFile [file=").append(file)
                    .append("]").toString();
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((file == null) ? 0 : file.hashCode());
            return result;
        }

        /**
         * Uses getClass rather than instanceof, so an instance of a subclass never equals an
         * IamFile; the lists are compared with List.equals, element by element and in order.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            IamFile other = (IamFile) obj;
            if (file == null) {
                if (other.file != null) {
                    return false;
                }
            } else if (!file.equals(other.file)) {
                return false;
            }
            return true;
        }

    }

    /**
     * A labeling entry that pairs a path with its context text; both fields take part in equals
     * and hashCode.
     */
    public static class PathAndContext {

        private String path;

        private String context;

        @Override
        public String toString() {
            return new StringBuilder("PathAndContext [path=").append(path)
                    .append(", context=").append(context).append("]").toString();
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        /**
         * Starts at 1 and folds in context, then path, with a factor of 31, a null field counting
         * as 0; both null gives 31*(31*1+0)+0 = 961.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((context == null) ? 0 : context.hashCode());
            result = prime * result + ((path == null) ? 0 : path.hashCode());
            return result;
        }

        /**
         * Uses the same getClass rule as IamFile.equals; each string must be null on both sides or
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PathAndContext other = (PathAndContext) obj;
            if (context == null) {
                if (other.context != null) {
                    return false;
                }
            } else if (!context.equals(other.context)) {
                return false;
            }
            if (path == null) {
                if (other.path != null) {
                    return false;
                }
            } else if (!path.equals(other.path)) {
                return false;
            }
            return true;
        }
    }
}
