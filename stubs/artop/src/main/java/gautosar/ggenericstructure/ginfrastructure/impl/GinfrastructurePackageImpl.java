// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ginfrastructure.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ginfrastructure.GARObject;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import gautosar.ggenericstructure.ginfrastructure.GPackageableElement;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;
import gautosar.ggenericstructure.ginfrastructure.GinfrastructurePackage;
import org.eclipse.emf.ecore.EClass;

public class GinfrastructurePackageImpl extends ArPackageImpl implements GinfrastructurePackage {
    public GinfrastructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(GARObject.class).abstractClass();
        type(GReferrable.class).abstractClass().sup(GARObject.class);
        type(GIdentifiable.class).abstractClass().sup(GReferrable.class);
        type(GPackageableElement.class).abstractClass().sup(GIdentifiable.class);
        type(GARPackage.class).abstractClass().sup(GIdentifiable.class);
        type(GAUTOSAR.class).abstractClass().sup(GARObject.class);
    }

    @Override
    public EClass getGARObject() {
        return eclass("GARObject");
    }

    @Override
    public EClass getGReferrable() {
        return eclass("GReferrable");
    }

    @Override
    public EClass getGIdentifiable() {
        return eclass("GIdentifiable");
    }

    @Override
    public EClass getGPackageableElement() {
        return eclass("GPackageableElement");
    }

    @Override
    public EClass getGARPackage() {
        return eclass("GARPackage");
    }

    @Override
    public EClass getGAUTOSAR() {
        return eclass("GAUTOSAR");
    }
}
