/*
 * Part of the stand-in for tapestry-spring (see InjectSpring): when the Tapestry servlet starts,
 * hands the web application's Spring context (started by Spring's ContextLoaderListener) to
 * hivemind-lib, whose "spring:" object provider looks the beans up in it.
 */
package com.javaforge.tapestry.spring.annotations;

import javax.servlet.http.HttpServlet;

import org.apache.hivemind.lib.SpringBeanFactoryHolder;
import org.apache.tapestry.services.ApplicationInitializer;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class SpringContextInitializer implements ApplicationInitializer {

	private SpringBeanFactoryHolder beanFactoryHolder;

	public void setBeanFactoryHolder(SpringBeanFactoryHolder beanFactoryHolder) {
		this.beanFactoryHolder = beanFactoryHolder;
	}

	public void initialize(HttpServlet servlet) {
		beanFactoryHolder.setBeanFactory(
				WebApplicationContextUtils.getRequiredWebApplicationContext(servlet.getServletContext()));
	}
}
