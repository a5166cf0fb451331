/*
 * Declares a port interface type that also carries the Extend contract and adds no members of its
 * own.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

public interface CryptoInterface extends PortInterface, Extend {
}
