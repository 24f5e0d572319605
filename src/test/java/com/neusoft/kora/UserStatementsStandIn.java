package com.neusoft.kora;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Component;

/**
 * Test stand-in for the statements of the issue on users that the order and pile jobs reach
 * (RtUserDao.getByUsername/update, RtDeviceDao.getByUsername, the two getUsreAmount): each file of
 * src/test/resources/standin is read only while the program maps none of its statements, so it
 * does nothing once that mapper files are in.
 */
@Component
class UserStatementsStandIn implements InitializingBean {

    @Autowired
    SqlSessionFactory sqlSessionFactory;

    @Override
    public void afterPropertiesSet() throws Exception {
        Configuration configuration = sqlSessionFactory.getConfiguration();
        for (Resource xml : new PathMatchingResourcePatternResolver().getResources("classpath:standin/*.xml")) {
            String text = new String(xml.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            Matcher namespace = Pattern.compile("namespace=\"([^\"]+)\"").matcher(text);
            namespace.find();
            Matcher id = Pattern.compile(" id=\"([^\"]+)\"").matcher(text);
            boolean mapped = false;
            while (id.find()) {
                mapped |= configuration.hasStatement(namespace.group(1) + "." + id.group(1));
            }
            if (!mapped) {
                new XMLMapperBuilder(xml.getInputStream(), configuration, xml.getURL().toString(),
                        configuration.getSqlFragments()).parse();
            }
        }
    }
}
