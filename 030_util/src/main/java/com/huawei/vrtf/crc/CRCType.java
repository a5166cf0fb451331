package com.huawei.vrtf.crc;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Base of the XML roots that are written with a CRC (016's DdsXml for dds.xml). JAXB skips it, so it
 * adds no element or attribute: the root's XML holds only its own content, and its CRC goes to the
 * companion file that CRCGenerator.genXmlandCRCFile writes.
 *
 */
@XmlTransient
public abstract class CRCType {
}
