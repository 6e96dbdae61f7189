/*
 * Reads values from an XML string whose root holds head and body/input sections, keeping each
 * step's result in public fields. The set methods reparse xmlString through a chain: setHeadNode
 * and setInputNode call setRootNode, which calls setDocument, so xmlString must be set first.
 * returnNode and returnNodeValue find one child of input, returnFyxmList turns fyxm into a list of
 * maps, and getAll flattens head and input into the map field.
 */
package org.bratedex.core.common.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlUtil {

	// xml内容
	public String xmlString = null;

	// 要获取元素值的名称
	public String nodeName = null;

	// 文档
	public Document document = null;

	// 根节点
	public Element rootNode = null;

	// 节点
	public Element headNode = null;
	public Element inputNode = null;
	public Element node = null;
	
	public String nodeValue = null;
	
	/**
	 * Rebuilt by each getAll call and returned to the caller.
	 */
	public  Map<String,String> map = null;

	

	ArrayList<Map<String, String>> fyxmList;

	public XmlUtil() {
	}

	public XmlUtil(String xmlString) {
		this.xmlString = xmlString;
	}

	public XmlUtil(String nodeName, String xmlString) {
		this.nodeName = nodeName;
		this.xmlString = xmlString;
	}

	// 获取xml字符串解析后得到的文档
	public void setDocument() {
		try {
			// On a parse error only a stack trace is printed and document keeps its earlier value,
			// null on a first call.
			document = parseText(xmlString);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same reader setup as in ParseXML: external entities and external DTD loading are off, and
	 * feature errors become DocumentException.
	 */
	private static Document parseText(String text) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		return reader.read(new StringReader(text));
	}

	// 获取xml字符串根元素
	public void setRootNode() {
		setDocument();
		if(document!=null) {
			rootNode = document.getRootElement();
		}else {
			System.out.println("构造根节点失败");
		}
		
	}

	// 获取文档中的head节点
	public void setHeadNode() {
		setRootNode();
		if(rootNode!=null) {
			headNode=rootNode.element("head");
		}else {
			System.out.println("构造头节点失败");
		}
		

	}
	

	// 获取文档中body下的input节点
	public void setInputNode() {
		Element bodyNode = null;
		setRootNode();
		if(rootNode!=null) {
			bodyNode = rootNode.element("body");
		}
		
		// When root or body is missing, a message is printed and inputNode keeps its earlier
		// value.
		if(bodyNode!=null) {
			inputNode = bodyNode.element("input");
		}else {
			System.out.println("构造input节点失败");
		}
		
	}

	// 获取input下指定名称的节点
	public Element returnNode(String nodeName) {
		// Both sections are rebuilt, so the document is parsed twice per call.
		setInputNode();
		setHeadNode();
		// Unless input and nodeName are both non-null, the node field from an earlier call is
		// returned unchanged. A missing head does not matter.
		if (inputNode != null&&nodeName!=null) {
			node = inputNode.element(nodeName);
		}
		return node;
	}
	
	//获取指定节点的文本值
	public String returnNodeValue(String nodeName) {
		// When no node is found, null is returned.
		node =  returnNode(nodeName);
		if(node!=null) {
			nodeValue = node.getTextTrim();
		}else {
			nodeValue = null;
		}
		
		return nodeValue;
	}

	public ArrayList<Map<String, String>> returnFyxmList() {
		Element element = returnNode("fyxm");
		fyxmList = new ArrayList<Map<String, String>>();
		// input must contain an fyxm element here, as its children are iterated directly.
		Iterator<Element> iterator = element.elementIterator();
		while (iterator.hasNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			Element ele = iterator.next();
			Iterator<Element> iter = ele.elementIterator();
			while (iter.hasNext()) {
				Element e = iter.next();
				// Each child of fyxm becomes one map of its children's names to trimmed text:
				// <fyxm><item><x>1</x></item></fyxm> gives [{x=1}].
				map.put(e.getName(), e.getTextTrim());
			}
			fyxmList.add(map);
		}
		return fyxmList;

	}
	
	/**
	 * 获取所有节点信息，除去fyxm
	 * @return
	 */
	public Map<String, String> getAll() {
		map = new HashMap<>();
		setHeadNode();
		if(headNode!=null) {
			Iterator<Element> iterHead = headNode.elementIterator();
			if(iterHead!=null) {
				while (iterHead.hasNext()) {
					Element ele = iterHead.next();
					map.put(ele.getName(), ele.getTextTrim());
				}
			}
		}
	   setInputNode();
	   if(inputNode!=null) {
		   Iterator<Element> iterInput = inputNode.elementIterator();
		   if(iterInput!=null) {
			   while(iterInput.hasNext()) {
				   Element ele = iterInput.next();
				   // fyxm is skipped here and read through returnFyxmList; other input entries
				   // overwrite head entries with the same name.
				   if(ele.getName().equals("fyxm")) {
					   continue;
				   }
				   map.put(ele.getName(), ele.getTextTrim());
			   }
		   }
	   }
	   
	   return map;
	}
	

}
