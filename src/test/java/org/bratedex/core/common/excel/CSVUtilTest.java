/*
 * Exports two maps to a CSV file and checks three things: the header row uses the titles, each row
 * follows the given key order, and a key missing from a map becomes an empty field. The second map
 * has no name, so its row is ",5".
 */
package org.bratedex.core.common.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVUtilTest {

	@Test
	@SuppressWarnings("rawtypes")
	void exportWritesHeaderAndOneRowPerMap(@TempDir Path dir) throws Exception {
		Map<String, Object> first = new HashMap<>();
		first.put("name", "pen");
		first.put("qty", 3);
		Map<String, Object> second = new HashMap<>();
		second.put("qty", 5);
		String file = dir.resolve("out.csv").toString();
		CSVUtil.export(file, Arrays.<Map>asList(first, second), new String[] { "Name", "Qty" }, new String[] { "name", "qty" });
		List<String> lines = Files.readAllLines(Path.of(file), StandardCharsets.UTF_8);
		assertEquals(Arrays.asList("Name,Qty", "pen,3", ",5"), lines);
	}
}
