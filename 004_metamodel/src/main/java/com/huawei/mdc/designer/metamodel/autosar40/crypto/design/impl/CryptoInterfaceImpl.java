package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import autosar40.swcomponent.portinterface.impl.PortInterfaceImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoInterface;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object 'Crypto Interface'.
 */
public class CryptoInterfaceImpl extends PortInterfaceImpl implements CryptoInterface {

    /**
     * Constructs a new Crypto Interface impl.
     */
    protected CryptoInterfaceImpl() {
        super();
    }

    /**
     * @return the EClass of Crypto Interface
     */
    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_INTERFACE;
    }

    /**
     * @return the resolved object
     */
    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // Resolution is tried in this object's own context first; the superclass fallback runs
        // when the result is null or still a proxy.
        EObject result = EcoreUtil.resolve(proxy, this);
        if (result != null && !result.eIsProxy()) {
            return result;
        } else {
            return super.eResolveProxy(proxy);
        }
    }
}
