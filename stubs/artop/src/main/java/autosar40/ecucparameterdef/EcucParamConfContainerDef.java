// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef;

public interface EcucParamConfContainerDef extends EcucContainerDef {
}
