// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationdatatype.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapElementValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationdatatypePackage;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ApplicationdatatypePackageImpl extends ArPackageImpl implements ApplicationdatatypePackage {
    public ApplicationdatatypePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ApplicationAssocMapValueSpecification.class).sup(ValueSpecification.class)
            .contains("mapElementTuples", ApplicationAssocMapElementValueSpecification.class);
        type(ApplicationAssocMapElementValueSpecification.class).sup(ARObject.class)
            .contain("key", ValueSpecification.class)
            .contain("value", ValueSpecification.class);
    }

    @Override
    public EClass getApplicationAssocMapValueSpecification() {
        return eclass("ApplicationAssocMapValueSpecification");
    }

    @Override
    public EClass getApplicationAssocMapElementValueSpecification() {
        return eclass("ApplicationAssocMapElementValueSpecification");
    }
}
