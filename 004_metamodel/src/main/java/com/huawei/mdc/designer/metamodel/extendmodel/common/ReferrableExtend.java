/*
 * Combines the AUTOSAR Referrable contract with the Extend model type and adds no members.
 */
package com.huawei.mdc.designer.metamodel.extendmodel.common;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

public interface ReferrableExtend extends Referrable, Extend {

}
