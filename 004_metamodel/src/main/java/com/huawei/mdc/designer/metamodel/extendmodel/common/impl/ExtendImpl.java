/*
 * Concrete Extend model object with no features of its own. Its constructor is protected, so
 * instances come from the factory's createExtend; eStaticClass reports the EXTEND class literal.
 */
package com.huawei.mdc.designer.metamodel.extendmodel.common.impl;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class ExtendImpl extends MinimalEObjectImpl.Container implements Extend {
    protected ExtendImpl() {
    }

    protected EClass eStaticClass() {
        return CommonExtendPackage.Literals.EXTEND;
    }
}
