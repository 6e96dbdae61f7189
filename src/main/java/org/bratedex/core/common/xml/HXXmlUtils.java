/*
 * bwtrans returns the given XML string unchanged.
 */
package org.bratedex.core.common.xml;

public class HXXmlUtils {

	public String bwtrans(String xmlcontent) {
		return xmlcontent;
	}

}
