/*
 * Turns a list of IamJson entries into rules and a declaration whose type list holds each subject
 * followed by the objects of its grants, in input order and with duplicates kept.
 */
package com.huawei.vrtf.generator.iam.cfgfile;

import java.util.LinkedList;
import java.util.List;

public class CmacIam {
    Declaration declarations = new Declaration();
    List<IamJson> rules = new LinkedList<>();

    public CmacIam(List<IamJson> iamJsons) {
        List<String> objects = new LinkedList<>();
        for (IamJson iamJson : iamJsons) {
            objects.add(iamJson.subject);
            rules.add(new IamJson(iamJson.group, iamJson.subject, iamJson.teac));
            for (IamJson.Grant grant : iamJson.teac) {
                objects.add(grant.object);
            }
        }
        // Declaration takes this list itself; an empty input leaves an empty type list, not null.
        declarations.setType(objects);
    }

    static class Declaration {
        List<String> type;

        public Declaration() {
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
