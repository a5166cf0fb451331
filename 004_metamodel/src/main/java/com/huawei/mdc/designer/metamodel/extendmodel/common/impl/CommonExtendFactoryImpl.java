/*
 * Creates objects of the common extension model for EMF. init prefers the factory registered in
 * the global package registry under the "autosar.org/common" key and builds a new one only if none
 * is found or the lookup fails. create maps a class's classifier ID to the typed creator for that
 * class.
 */
package com.huawei.mdc.designer.metamodel.extendmodel.common.impl;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendFactory;
import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;
import com.huawei.mdc.designer.metamodel.extendmodel.common.PositiveIntegerContainer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CommonExtendFactoryImpl extends EFactoryImpl implements CommonExtendFactory {
    public static CommonExtendFactory init() {
        try {
            CommonExtendFactory theCommonExtendFactory = (CommonExtendFactory) EPackage.Registry.INSTANCE.getEFactory("autosar.org/common");
            if (theCommonExtendFactory != null) {
                return theCommonExtendFactory;
            }
        } catch (Exception exception) {
            // A failed lookup or a failed cast is logged rather than thrown, so init still returns
            // a usable factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new CommonExtendFactoryImpl();
    }

    public EObject create(EClass eClass) {
        // ID 0 is the abstract ReferrableExtend class, so it falls to the default branch and
        // throws, as any unknown ID does.
        switch (eClass.getClassifierID()) {
            case 1:
                return createExtend();
            case 2:
                return createPositiveIntegerContainer();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Extend createExtend() {
        ExtendImpl extend = new ExtendImpl();
        return extend;
    }

    @Override
    public PositiveIntegerContainer createPositiveIntegerContainer() {
        PositiveIntegerContainerImpl positiveIntegerContainer = new PositiveIntegerContainerImpl();
        return positiveIntegerContainer;
    }

    @Override
    public CommonExtendPackage getCommonExtendPackage() {
        // The cast holds only while the package bound to this factory is a CommonExtendPackage.
        return (CommonExtendPackage) getEPackage();
    }

    @Deprecated
    public static CommonExtendPackage getPackage() {
        return CommonExtendPackage.eINSTANCE;
    }
}
