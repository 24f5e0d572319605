/*
 * Parses the classpath file with SAXReader on every call, without caching. It maps each field
 * element under the root into a DbcApplicationBean, and callers read message bytes in the returned
 * order.
 */
package com.neusoft.kora.geteway.tool.xml;

import com.neusoft.kora.geteway.beans.db12.DbcApplicationBean;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 读取类路径下的 DBC 文件 dbc/&lt;name&gt;.xml
 */
public class Dom4j {

    /**
     * 应用数据结构: 按文件中的顺序返回各字段
     */
    public static List<DbcApplicationBean> getAppDataJieGou(String name) throws org.dom4j.DocumentException {
        Element root = new SAXReader().read(Dom4j.class.getResource("/dbc/" + name + ".xml")).getRootElement();
        List<DbcApplicationBean> beans = new ArrayList<DbcApplicationBean>();
        // Only direct children named field are read. An attribute that is absent becomes null in
        // the bean, and no attribute is checked or converted here.
        for (Element e : root.elements("field")) {
            beans.add(new DbcApplicationBean()
                    .setXuhao(e.attributeValue("xuhao"))
                    .setChineseName(e.attributeValue("chineseName"))
                    .setZiDuanName(e.attributeValue("ziDuanName"))
                    .setZiDuanType(e.attributeValue("ziDuanType"))
                    .setZiDuanSize(e.attributeValue("ziDuanSize"))
                    .setIsFormulae(e.attributeValue("isFormulae"))
                    .setFormulae(e.attributeValue("formulae"))
                    .setShowUnit(e.attributeValue("showUnit"))
                    .setDefaultVal(e.attributeValue("defaultVal"))
                    .setInvalidVal(e.attributeValue("invalidVal")));
        }
        return beans;
    }
}
