/*
 * Part of the stand-in for tapestry-spring (see InjectSpring): makes an abstract getter marked
 * with @InjectSpring("name") return the Spring bean of that name, by injecting the HiveMind
 * object "spring:name" (hivemind-lib's SpringObjectProvider). Registered in this stand-in's
 * META-INF/hivemodule.xml.
 */
package com.javaforge.tapestry.spring.annotations;

import java.lang.reflect.Method;

import org.apache.hivemind.Location;
import org.apache.tapestry.annotations.AnnotationUtils;
import org.apache.tapestry.annotations.MethodAnnotationEnhancementWorker;
import org.apache.tapestry.enhance.EnhancementOperation;
import org.apache.tapestry.enhance.InjectObjectWorker;
import org.apache.tapestry.services.InjectedValueProvider;
import org.apache.tapestry.spec.IComponentSpecification;

public class InjectSpringAnnotationWorker implements MethodAnnotationEnhancementWorker {

	private final InjectObjectWorker injectObjectWorker = new InjectObjectWorker();

	public void setProvider(InjectedValueProvider provider) {
		injectObjectWorker.setProvider(provider);
	}

	public void performEnhancement(EnhancementOperation op, IComponentSpecification spec, Method method,
			Location location) {
		String beanName = method.getAnnotation(InjectSpring.class).value();
		injectObjectWorker.injectObject(op, "spring:" + beanName, AnnotationUtils.getPropertyName(method), location);
	}
}
