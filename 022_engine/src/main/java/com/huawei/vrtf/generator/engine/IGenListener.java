package com.huawei.vrtf.generator.engine;

import org.eclipse.emf.ecore.EObject;

/**
 * IGenListener
 *
 */
public interface IGenListener {
    /**
     * 解析单个对象
     *
     * @param obj obj
     */
    void parseEObject(EObject obj);

    /**
     * 所有对象解析完成
     */
    void parseAllEObject();
}
