package com.huawei.mdc.designer.metamodel.extendmodel.common.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.ReferrableImpl;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.ReferrableExtend;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Referrable Extend</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class ReferrableExtendImpl extends ReferrableImpl implements ReferrableExtend {
    protected ReferrableExtendImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CommonExtendPackage.Literals.REFERRABLE_EXTEND;
    }

} //ReferrableExtendImpl
