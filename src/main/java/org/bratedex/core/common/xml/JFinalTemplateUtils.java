/*
 * Renders Enjoy templates read from the file system into strings, and reads text files into one
 * string. Every instance configures one shared static Engine from Engine.use(), so the source
 * factory and shared objects apply to all renders; instance() lazily creates a single object for
 * callers.
 */
package org.bratedex.core.common.xml;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jfinal.template.Engine;
import com.jfinal.template.Template;
import com.jfinal.template.source.FileSourceFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import org.dom4j.DocumentException;

public class JFinalTemplateUtils {
	private static JFinalTemplateUtils utils=null;
    private static Engine engine ;
  public  JFinalTemplateUtils(){
	  JFinalTemplateUtils.engine=Engine.use();
	  System.out.println(JFinalTemplateUtils.engine.getBaseTemplatePath());
	   // FileSourceFactory makes template names file system paths rather than class path
	   // resources.
	   JFinalTemplateUtils.engine.setSourceFactory(new FileSourceFactory());
	   // Templates can call the EnjoyArray helpers through this shared name.
	   JFinalTemplateUtils.engine.addSharedObject("EnjoyArray", new EnjoyArray());
  }

  public void addFun(String name,Object obj) {
	  
	   JFinalTemplateUtils.engine.addSharedObject(name, obj);
  }
  
  /**
   * 获取单例
   * @return
   */
public static JFinalTemplateUtils instance() {
	  if(utils==null) {
		  utils=new JFinalTemplateUtils();
	  }
	  return utils;
  }
/**
 * 
 * @param path 基础目录
 * @param xmlName
 * @param dataMap
 * @return
 */
public String createXmlFile(String path,String xmlName,Map dataMap) {
	   String result="";
			// The cache is cleared before each load, so edits to template files show up on the
			// next call.
			engine.removeAllTemplateCache();
		      // path and xmlName are joined as is, so path must end with a separator.
		      Template tpl=engine.getTemplate(path+xmlName);
		      StringWriter  w=new   StringWriter();
		      PrintWriter writer=new PrintWriter(w);
		      tpl.render(dataMap,writer);
		      writer.flush();
		      writer.close();
		      result=w.toString();
	   return result;
}



  
  	public static String readxml(String filename) {
		
		StringBuffer str=new StringBuffer();
   	      File file=new File(filename);
   	     
		try (
			FileInputStream is=new FileInputStream(file);
   	        InputStreamReader isr=new InputStreamReader(is);
   	       BufferedReader in = new BufferedReader(isr)) {
   	          String line = null;
   	          while((line = in .readLine()) != null) {
   	        	  
   	             // Lines are appended without separators, so "<a>" and "<b/>" on two lines come
   	             // back as "<a><b/>"; the platform default charset decodes the bytes.
   	             str.append(line);
   	          }
   	 
		} catch (IOException e) {
			// On an I/O error the text read so far, possibly empty, is returned.
			e.printStackTrace();
		}
   
  	  return str.toString();
  }
	public static void main(String[] args) throws DocumentException {
		
		String result="{\"wqsbWfhbmbhDTOList\":[],\"wqsbljslbDTOList\":[{\"xh\":1,\"sbwqsjDTOList\":[{\"ljqtkchj\":0,\"ljjmse\":0,\"sfzjlxDm\":\"201\",\"ljfy\":0,\"gjhdqmc\":\"中华人民共和国\",\"ljjxjyzc\":0,\"ljznjyzc\":0,\"ybtse\":0,\"ljsre\":0,\"ljzykcdjze\":0,\"xm\":\"张三\",\"gjhdqDm\":\"156\",\"ljmssr\":0,\"sdxmDm\":\"0101\",\"ljzxkchj\":0,\"ljzxfjkchj\":0,\"zrrdah\":\"100000000000000000\",\"ljzfzjzc\":0,\"ljyyjse\":0,\"sfzjhm\":\"110101199001010000\",\"ljzfdklxzc\":0,\"sfzjlxmc\":\"居民身份证\",\"ljsylrzc\":0}],\"yspzzyxx\":\"7e735412087567ffde04006ac4d63180\",\"bmbh\":\"\"}]}";
		// A fastjson JSONObject is a Map, so it can be passed straight in as the template data.
		JSONObject retobj=JSON.parseObject(result);
	    JFinalTemplateUtils xml =new JFinalTemplateUtils();
		String ret =  xml.createXmlFile("E:\\workspace\\java\\its_api\\src\\main\\resources\\xml\\CX\\", "HQWQSBSJ2.json", retobj);
		System.out.println(ret);

	}

}
