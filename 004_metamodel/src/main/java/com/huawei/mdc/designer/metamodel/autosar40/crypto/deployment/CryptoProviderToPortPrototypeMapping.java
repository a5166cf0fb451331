/*
 * Model element that gives a process access to a crypto provider through a port prototype of an
 * executable. Unlike the certificate mapping, it has no write-access flag.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;

import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

public interface CryptoProviderToPortPrototypeMapping extends UploadablePackageElement, Extend {

    PortPrototypeInExecutableInstanceRef getPortPrototype();

    void setPortPrototype(PortPrototypeInExecutableInstanceRef portPrototype);

    CryptoProvider getCryptoProvider();

    void setCryptoProvider(CryptoProvider cryptoProvider);

    /**
     * The fully qualified type name avoids a clash with java.lang.Process.
     */
    autosar40.adaptiveplatform.executionmanifest.Process getProcess();

    void setProcess(autosar40.adaptiveplatform.executionmanifest.Process process);

}
