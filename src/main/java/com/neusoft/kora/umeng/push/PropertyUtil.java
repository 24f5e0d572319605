/*
 * Loads the umeng.properties classpath resource once, when the class initializes, into a shared
 * Properties object, and serves its entries by enum key; getValue returns the raw value and
 * getPath joins it onto a directory derived from the classpath root.
 */
package com.neusoft.kora.umeng.push;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取property文件内容
 * 
 *
 */
public class PropertyUtil {
	
	private static String fileName = "/umeng.properties";
	
	private static Properties prop = new Properties();
	
	public enum Column{
		Umeng_Push_Appkey("umeng.push.appkey"),
		Umeng_Push_AppMasterSecret("umeng.push.appMasterSecret"),
		Umeng_Push_Host("umeng.push.host");
		
		private String column;
		
		Column(String column){
			this.column = column;
		}
		
	}
	
	static{
		InputStream fis = null;
		try {
			fis =PropertyUtil.class.getResourceAsStream(fileName);  
			// If the resource is absent the stream is null, load throws, the exception is only
			// printed, and every later lookup returns null.
			prop.load(fis);
		} catch (Exception e) {
			e.printStackTrace();  
		}finally{
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String getPath(Column column) throws IOException{
		String path = prop.getProperty(column.column);
		File file =new File(PropertyUtil.class.getClassLoader().getResource("").getFile());
		path = file.getParentFile().getParentFile().getPath()+File.separator+path;
		return path;
	}
	
	public static String getValue(Column column){
		return prop.getProperty(column.column);
	}
	
	
}
