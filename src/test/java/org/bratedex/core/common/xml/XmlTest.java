/*
 * Exercises ParseXML, XmlUtil and JFinalTemplateUtils on one message in which sid has a different
 * value in head, body and input. Each assertion on sid therefore shows which section a method
 * reads, and which value wins when sections are merged.
 */
package org.bratedex.core.common.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlTest {

	static final String MESSAGE = "<root><head><appid>A1</appid><sid>S1</sid></head>"
			+ "<body><sid>S2</sid><input><je> 12.5 </je><sid>S3</sid>"
			+ "<fyxm><group><xmmc>pen</xmmc></group><group><xmmc>ink</xmmc></group></fyxm></input></body></root>";

	@Test
	void parseXmlReadsHeadBodyAndInput() {
		ParseXML xml = new ParseXML(MESSAGE);
		assertEquals("S1", xml.headElements().get("sid"));
		assertEquals("S2", xml.bodyElements().get("sid"));
		// zcsqElements returns body's sid rather than head's, yet it still holds appid, which only
		// head has, so it merges both sections with body winning.
		assertEquals("S2", xml.zcsqElements().get("sid"));
		assertEquals("A1", xml.zcsqElements().get("appid"));
		Map<String, Object> fpkj = xml.getFPKJElements();
		assertEquals("S3", fpkj.get("sid"));
		// The nested fyxm element is left out of the flat input map; getFYXM gives that element
		// instead, with both of its groups.
		assertFalse(fpkj.containsKey("fyxm"));
		assertEquals(2, xml.getFYXM().elements("group").size());
		// Unclosed XML gives a null root rather than an exception, which is the case that
		// SqlXmlPlugin checks for.
		assertNull(new ParseXML("<root><head>").getRoot());
	}

	@Test
	void xmlUtilReadsInputFyxmAndAll() {
		XmlUtil values = new XmlUtil(MESSAGE);
		// The spaces around " 12.5 " are trimmed, and a node that is absent gives null.
		assertEquals("12.5", values.returnNodeValue("je"));
		assertNull(values.returnNodeValue("missing"));
		List<Map<String, String>> fyxm = new XmlUtil(MESSAGE).returnFyxmList();
		assertEquals("pen", fyxm.get(0).get("xmmc"));
		assertEquals("ink", fyxm.get(1).get("xmmc"));
		Map<String, String> all = new XmlUtil(MESSAGE).getAll();
		assertEquals("A1", all.get("appid"));
		// getAll flattens every section, the input sid (S3) wins over the others, and fyxm is
		// again skipped.
		assertEquals("S3", all.get("sid"));
		assertFalse(all.containsKey("fyxm"));
	}

	@Test
	void templateRendersWithEnjoyArrayAndAddedFunction(@TempDir Path dir) throws Exception {
		// items is a list and one is a single string, so EnjoyArray.toList has to accept both
		// kinds; up is a function registered below.
		Files.write(dir.resolve("t.xml"), Arrays.asList("<r>#for(x : EnjoyArray.toList(items))<i>#(x)</i>#end",
				"#for(x : EnjoyArray.toList(one))<o>#(x)</o>#end<u>#(up.toUpperCase(name))</u></r>"), StandardCharsets.UTF_8);
		JFinalTemplateUtils utils = JFinalTemplateUtils.instance();
		utils.addFun("up", new cn.hutool.core.util.StrUtil());
		Map<String, Object> data = new HashMap<>();
		data.put("items", Arrays.asList("a", "b"));
		data.put("one", "c");
		data.put("name", "n");
		String xml = utils.createXmlFile(dir.toString() + "/", "t.xml", data);
		// The line break between the file's two lines is kept in the rendered output, while
		// readxml joins the lines without it.
		assertEquals("<r><i>a</i><i>b</i>\n<o>c</o><u>N</u></r>", xml);
		assertEquals("<r>#for(x : EnjoyArray.toList(items))<i>#(x)</i>#end#for(x : EnjoyArray.toList(one))<o>#(x)</o>#end<u>#(up.toUpperCase(name))</u></r>",
				JFinalTemplateUtils.readxml(dir.resolve("t.xml").toString()));
	}
}
