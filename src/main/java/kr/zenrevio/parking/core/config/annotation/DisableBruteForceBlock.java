/*
 * Marks methods with a runtime-retained annotation holding a free-text description, so reflection
 * can read it while the application runs.
 */
package kr.zenrevio.parking.core.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DisableBruteForceBlock {
    String description() default "자동화 공격 차단 예외";
}
