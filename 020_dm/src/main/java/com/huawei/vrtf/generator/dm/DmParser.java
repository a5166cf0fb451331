/*
 * Wraps one static DmInfo shared through getDmInfo; each new DmParser replaces it, so readers see
 * only data parsed after the latest construction.
 */
package com.huawei.vrtf.generator.dm;

import org.eclipse.emf.ecore.EObject;

/**
 * 解析Model中的应用层信息
 */
public class DmParser {
    private static DmInfo dmInfo = new DmInfo();

    DmParser() {
        dmInfo = new DmInfo();
    }

    /**
     * 从model元素中解析配置信息.
     *
     * @param eObj model
     */
    public void parseAllEObject(EObject eObj) {
        dmInfo.parseDmInfo(eObj);
    }

    public static DmInfo getDmInfo() {
        return dmInfo;
    }
}
