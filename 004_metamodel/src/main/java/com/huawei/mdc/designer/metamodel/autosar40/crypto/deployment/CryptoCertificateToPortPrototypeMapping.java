/*
 * Model element that gives a process access to a crypto certificate through a port prototype of an
 * executable, with an optional write-access flag.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;

import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

public interface CryptoCertificateToPortPrototypeMapping extends UploadablePackageElement, Extend {

    PortPrototypeInExecutableInstanceRef getPortPrototype();

    void setPortPrototype(PortPrototypeInExecutableInstanceRef portPrototype);

    autosar40.adaptiveplatform.executionmanifest.Process getProcess();

    void setProcess(autosar40.adaptiveplatform.executionmanifest.Process process);

    Boolean getWriteAccess();

    void setWriteAccess(Boolean writeAccess);

    /**
     * Together with isSetWriteAccess, this lets an absent writeAccess be told apart from an
     * explicit false, as the isPrivate flag of certificates does.
     */
    void unsetWriteAccess();

    boolean isSetWriteAccess();

    CryptoCertificate getCryptoCertificate();

    void setCryptoCertificate(CryptoCertificate cryptoCertificate);

}
