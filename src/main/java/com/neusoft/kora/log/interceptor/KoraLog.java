/*
 * Hands out log4j Loggers that each write to a rolling file named after the class, in the logs
 * folder under the catalina.home directory. getLogger goes through getLog4jLogger, which attaches
 * an appender from getAppender; getPath builds that appender's file path and creates the logs
 * folder first.
 */
package com.neusoft.kora.log.interceptor;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class KoraLog
{
    /**
     * KoraLog kora日志工具类,只对外提供静态方法获取log4j的Logger实例。<br>
     */
    protected KoraLog() throws Exception
    {
        // Throwing here stops instances, even through subclasses.
        throw new Exception();
    }

    public static Logger getLogger(Class aClass)
    {
        return getLog4jLogger(aClass);
    }

    private static Logger getLog4jLogger(Class aClass)
    {
        Logger logger = Logger.getLogger(aClass);
        // One appender per class file, named after the class, however often this is called.
        if (logger.getAppender(aClass.getName()) == null) {
            logger.addAppender(getAppender(aClass.getName()));
        }
        return logger;
    }

    private static RollingFileAppender getAppender(String className)
    {
        RollingFileAppender appender = null;
        try {
            String pattern = "%d [%t] %-5p [%c] - %m%n";
            Layout layout = new PatternLayout(pattern);
            appender = new RollingFileAppender(layout, getPath(className));
            appender.setName(className);
            // Files roll over at 5 MB, keeping at most 10 backups.
            appender.setMaxFileSize("5mb");
            appender.setMaxBackupIndex(10);

        }
        catch (IOException e) {
            // Wraps the IOException so callers of getLogger need not catch it.
            throw new IllegalStateException(e);
        }
        return appender;
    }

    private static String getPath(String className)
    {
        // If the property is unset, append writes "null", giving "null/logs/Name.log".
        String tomcatPath = System.getProperty("catalina.home");
        StringBuffer path = new StringBuffer();
        path.append(tomcatPath);
        path.append("/logs");
        // Runs before the class name is appended, so only the folder is created; mkdir makes just
        // its last level.
        checkPathExists(path);
        path.append("/" + className);
        path.append(".log");
        return path.toString();
    }

    private static void checkPathExists(StringBuffer path)
    {
        File file = new File(path.toString());
        if (!file.exists()) {
            file.mkdir();
        }
    }
}
