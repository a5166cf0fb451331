// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

public interface TextValueSpecification extends ValueSpecification {
    String getValue();
    void setValue(String value);
    boolean isSetValue();
    void unsetValue();
}
