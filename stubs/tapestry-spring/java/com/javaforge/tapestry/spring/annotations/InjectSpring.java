/*
 * Stand-in for the @InjectSpring annotation of tapestry-spring, which Maven Central does not
 * serve. Written for this project from its callers: an abstract getter of a page or component
 * marked with it gets the Spring bean of the given name (see InjectSpringAnnotationWorker).
 */
package com.javaforge.tapestry.spring.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface InjectSpring {

	/** The name of the Spring bean to inject. */
	String value();
}
