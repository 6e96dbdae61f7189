/*
 * Writes a CSV file whose first row is headers and whose later rows take each map's values in the
 * order of keys, then returns the given path.
 */
package org.bratedex.core.common.excel;

import cn.hutool.core.text.csv.CsvWriter;
import cn.hutool.core.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CSVUtil {

	public static void main(String[] args) {
		String[] values = {"111","22222","334434","3232313"};
		CSVUtil.export("d:/1.csv", null, values, values);
	}


	public static String export(String filepath,List<Map> exportdata,String[] headers,String[] keys){

		CsvWriter csv = new CsvWriter(filepath);
		csv.write(new String[][] { headers});
		// A null list yields a file with only the header row, as main does.
		for (int n = 0; exportdata != null && n < exportdata.size(); n++) {
			Map data= exportdata.get(n);
			List<String> vls = new ArrayList<String>();
			for (String key : keys) {
				String value;
				Object o = data.get(key);
				// Absent or null values become empty cells, so each row has one cell per key.
				if (o == null) {
					value = "";
				} else {
					value = o.toString();
				}
				vls.add(value);
			}
			String[] strs = ArrayUtil
					.toArray(vls, String.class);
			csv.write(new String[][] { strs});
		}
		csv.flush();
		csv.close();
		return filepath;
	}


}
