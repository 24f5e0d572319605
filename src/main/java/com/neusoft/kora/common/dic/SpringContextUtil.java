/*
 * Spring calls setApplicationContext when it creates this component and stores the context in a
 * static field. getCtx hands that context to static code. Until Spring has created the component,
 * getCtx returns null.
 */
package com.neusoft.kora.common.dic;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有Spring容器，供ServiceProvider按名取得Service
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

	private static ApplicationContext ctx;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		ctx = applicationContext;
	}

	public static ApplicationContext getCtx() {
		return ctx;
	}
}
