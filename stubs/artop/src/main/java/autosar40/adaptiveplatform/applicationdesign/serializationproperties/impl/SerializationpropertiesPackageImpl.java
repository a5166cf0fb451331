// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties.impl;

import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.util.standin.ArPackageImpl;

public class SerializationpropertiesPackageImpl extends ArPackageImpl implements SerializationpropertiesPackage {
    public SerializationpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
