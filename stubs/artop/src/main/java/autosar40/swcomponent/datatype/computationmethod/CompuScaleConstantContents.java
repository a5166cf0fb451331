// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

public interface CompuScaleConstantContents extends CompuScaleContents {
    CompuConst getCompuConst();
}
