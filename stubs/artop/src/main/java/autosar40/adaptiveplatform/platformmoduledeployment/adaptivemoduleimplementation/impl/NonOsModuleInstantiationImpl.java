// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

/** The instantiation of a platform module that is not the operating system. */
public abstract class NonOsModuleInstantiationImpl extends IdentifiableImpl implements NonOsModuleInstantiation {
    @Override
    protected EClass eStaticClass() {
        return AdaptivemoduleimplementationPackage.Literals.NON_OS_MODULE_INSTANTIATION;
    }
}
