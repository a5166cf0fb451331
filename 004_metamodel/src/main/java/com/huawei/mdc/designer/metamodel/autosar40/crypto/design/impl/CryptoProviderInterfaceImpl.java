package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoProviderInterface;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Crypto Provider Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CryptoProviderInterfaceImpl extends CryptoInterfaceImpl implements CryptoProviderInterface {
    protected CryptoProviderInterfaceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_PROVIDER_INTERFACE;
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        EObject resolve = EcoreUtil.resolve(proxy, this);

        if (resolve != null && !resolve.eIsProxy()) {
            return resolve;
        } else {
            return super.eResolveProxy(proxy);
        }
    }

} //CryptoProviderInterfaceImpl
