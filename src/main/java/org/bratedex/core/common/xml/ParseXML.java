/*
 * Parses an XML string once into a dom4j document and keeps its root, then flattens the direct
 * children of root's head, body or body/input into name-to-text maps. The constructor only prints
 * parse errors, leaving document and root null; the map methods and getFYXM need a parsed root
 * with the child elements they read.
 */
package org.bratedex.core.common.xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ParseXML {
	Element root = null;
	Document  document =null;
	public ParseXML() {
		
	}
	
	public ParseXML(String xmlString) {
		try {
			document = parseText(xmlString);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		if(document!=null) {
			 root = document.getRootElement();
		}
	}
	
	private static Document parseText(String text) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			// External general and parameter entities and external DTD loading are turned off
			// before reading, so the reader resolves no external entities and fetches no DTD.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// A parser that rejects a feature surfaces as DocumentException, the same type a parse
			// error throws.
			throw new DocumentException(e.getMessage(), e);
		}
		return reader.read(new StringReader(text));
	}
	
	public Document getDocument() {
		return this.document;
	}
	
	public Element getRoot() {
		return root;
	}
	
	/**
	 * 获取HEAD 节点的元素
	 * @return
	 */
	public Map<String, Object> headElements() {
		Map<String, Object> elements = new HashMap<>();
		Element head = root.element("head");
		List<Element> headElements = head.elements();
		
		for (Element ele : headElements) {
			// Values are each child's own untrimmed text from getText, and a repeated name keeps
			// the last value.
			elements.put(ele.getName(), ele.getText());
		}
		
		return elements;
	}
	
	
	/**
	 * 合并 head 和 body 节点的元素
	 * @return
	 */
	public  Map<String, Object>  zcsqElements() {
		Map<String, Object> elements = new HashMap<>();
		Element head = root.element("head");
		Element body = root.element("body");
		List<Element> headElements = head.elements();
		List<Element> bodyElements = body.elements();
		for (Element ele : headElements) {
			elements.put(ele.getName(), ele.getText());
		}
		
		for (Element elet : bodyElements) {
			// Body entries are put after head entries, so a name in both keeps the body value:
			// head <a>1</a> and body <a>2</a> give a=2.
			elements.put(elet.getName(), elet.getText());
		}
		
		return elements;
	}
	
	public Map<String, Object> bodyElements() {
		Map<String, Object> elements = new HashMap<>();
		Element body = root.element("body");
		List<Element> bodyElements = body.elements();
		for (Element ele : bodyElements) {
			elements.put(ele.getName(), ele.getText());
		}
		
		return elements;
	}

	/**
	 * 构造开票的数据结构
	 * @return
	 */
	public Map<String, Object> getFPKJElements() {
		Map<String, Object> elements = new HashMap<>();
		Element head = root.element("head");
		Element input = root.element("body").element("input");
		List<Element> headElements = head.elements();
		List<Element> inputElements = input.elements();
		for (Element ele : headElements) {
			elements.put(ele.getName(), ele.getText());
		}
		
		// Input children overwrite head entries of the same name, as in zcsqElements.
		for (Element ele : inputElements) {
			if("fyxm".equals(ele.getName())) {//fyxm 另行通过 getFYXM 获取
				continue;
			}
			elements.put(ele.getName(), ele.getText());
		}
		
		return elements;
	}
	
	/**
	 * 获取开票项目
	 * @return
	 */
	public Element getFYXM() {
		Element input = root.element("body").element("input");
		return input.element("fyxm");
	}
}
