/*
 * Listener type that widens IGeneratorLogListener and adds no members.
 */
package com.huawei.vrtf.generator.api;

import com.huawei.vrtf.util.callback.IGeneratorLogListener;

public interface IGeneratorListener extends IGeneratorLogListener {
}
