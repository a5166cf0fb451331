// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdata;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SdgContents extends ARObject {
    FeatureMap getMixed();
    EList<Sd> getSds();
    EList<Sdg> getSdgs();
    EList<Referrable> getSdxs();
    EList<ReferrableRefConditional> getSdxfs();
}
