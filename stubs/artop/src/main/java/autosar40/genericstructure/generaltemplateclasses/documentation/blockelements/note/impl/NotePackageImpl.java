// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.note.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.note.NotePackage;
import autosar40.util.standin.ArPackageImpl;

public class NotePackageImpl extends ArPackageImpl implements NotePackage {
    public NotePackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
