// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import java.util.Map;

public interface Identifiable extends MultilanguageReferrable, GIdentifiable {
    String getCategory();
    void setCategory(String value);
    boolean isSetCategory();
    AdminData getAdminData();
    String getUuid();
    boolean isSetUuid();
    void unsetUuid();
    String gGetCategory();
    Map<String, Object> getExtensions();
}
