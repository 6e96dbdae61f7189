/*
 * Declares a class with no fields or methods.
 */
package org.bratedex.core.common.xml;

public class BWXmlUtils {

}
