// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

public interface EcucTextualParamValue extends EcucParameterValue {
    String getValue();
    void setValue(String value);
    boolean isSetValue();
    void unsetValue();
}
