/*
 * Implementations receive the ActiveRecordPlugin in mapping and configure it there.
 */
package org.bratedex.core.base;

import com.jfinal.plugin.activerecord.ActiveRecordPlugin;

public interface AutoMapping {
	
	public void mapping(ActiveRecordPlugin arp);

}
