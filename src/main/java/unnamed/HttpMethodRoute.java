/*
 * Runtime-retained method annotation giving an HTTP method name, an optional path and a body flag
 * that defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)

public @interface HttpMethodRoute {
  String method();

  String path() default "";

  boolean hasBody() default false;
}
