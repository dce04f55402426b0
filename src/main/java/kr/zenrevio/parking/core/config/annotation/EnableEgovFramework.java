package kr.zenrevio.parking.core.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kr.zenrevio.parking.core.config.EgovFrameworkConfig;

import org.springframework.context.annotation.Import;

/**
 * EGOV Framework 설정
 */
@Retention(RetentionPolicy.RUNTIME)
@Import(EgovFrameworkConfig.class)
public @interface EnableEgovFramework {
}
