// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

public interface CppImplementationDataTypeElement extends CppImplementationDataTypeContextTarget {
    CppImplementationDataTypeElementQualifier getTypeReference();
    Boolean getIsOptional();
    void setIsOptional(Boolean value);
    boolean isSetIsOptional();
    CppImplementationDataType getCppImplementationDataType();
}
