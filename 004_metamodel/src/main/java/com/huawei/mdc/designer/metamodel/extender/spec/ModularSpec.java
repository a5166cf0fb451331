/*
 * Base for spec wrappers: it holds one non-null AUTOSAR model object, fixed at construction, which
 * subclasses reach through getModel.
 */
package com.huawei.mdc.designer.metamodel.extender.spec;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

import java.util.Objects;

/**
 * 扩展基类
 *
 * @param <M>
 */
public class ModularSpec<M extends ARObject> {

    private final M model;

    /**
     * 构造函数
     * @param model
     */
    public ModularSpec(M model) {
        // Throws NullPointerException on null, so getModel never returns null.
        this.model = Objects.requireNonNull(model);
    }

    /**
     * 获取对象
     * @return M
     */
    public M getModel() {
        return model;
    }

}
