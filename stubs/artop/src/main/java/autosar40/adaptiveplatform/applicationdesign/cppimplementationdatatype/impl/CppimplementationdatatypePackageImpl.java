// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.impl;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.util.standin.ArPackageImpl;

public class CppimplementationdatatypePackageImpl extends ArPackageImpl implements CppimplementationdatatypePackage {
    public CppimplementationdatatypePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
